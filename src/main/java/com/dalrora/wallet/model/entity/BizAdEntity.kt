/*
 * Carries one ad's timing, media and link data; every field is nullable and defaults to zero or
 * empty text.
 */
package com.dalrora.wallet.model.entity

data class BizAdEntity(
    val duration: Int? = 0,
    val startTime: Long? = 0,
    val endTime: Long? = 0,
    var showInterval: Int? = 0,
    val link: String? = "",
    val mediaUrl: String? = "",
    val mediaType: String? = "",
    val id: String? = "",
)
