/*
 * Holds nullable realName, idCard and phone strings together as one value.
 */
package com.dalrora.wallet.model.entity

data class UserIdEntity(
    val realName:String?,
    val idCard:String?,
    val phone:String?
)
