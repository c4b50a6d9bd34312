/*
 * Holds an app id with its name and image URL, each nullable.
 */
package com.dalrora.wallet.model.entity

data class AuthorizeUiEntity(
    val appid: String?,
    val name: String?,
    val imageUrl: String?
)
