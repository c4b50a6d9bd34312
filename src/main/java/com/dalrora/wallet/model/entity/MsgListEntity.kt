/*
 * Wraps a message list that is empty by default, with an optional nextKey that defaults to null.
 */
package com.dalrora.wallet.model.entity

data class MsgListEntity(
    val list: ArrayList<MsgEntity>? = ArrayList(),
    val nextKey: Long? = null
)
