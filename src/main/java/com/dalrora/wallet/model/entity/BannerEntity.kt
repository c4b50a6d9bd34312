/*
 * Describes one banner: an id, an image URL and a target URL.
 */
package com.dalrora.wallet.model.entity

data class BannerEntity(
    val id: String?,
    val imageUrl: String?,
    val targetUrl: String?,
)
