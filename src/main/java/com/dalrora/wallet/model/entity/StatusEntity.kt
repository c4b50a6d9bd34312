/*
 * Pairs a nullable status string with a nullable message; either may be absent.
 */
package com.dalrora.wallet.model.entity

data class StatusEntity(
    val status:String?,
    val msg:String?
)
