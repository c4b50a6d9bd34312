/*
 * One list of authorizations with a nextKey for the following batch.
 */
package com.dalrora.wallet.model.entity

/**
 * Omitted arguments default to an empty list and a null nextKey.
 */
data class AuthorizeListEntity(
    val list: ArrayList<AuthorizeEntity>? = ArrayList(),
    val nextKey: Long? = null
)
