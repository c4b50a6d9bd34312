/*
 * Message record whose fields are nullable, plus a mutable read flag that starts as false.
 */
package com.dalrora.wallet.model.entity

data class MsgEntity(
    val createdAt: Long?,
    val id: String?,
    val userId: String?,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    var isRead:Boolean=false
)
