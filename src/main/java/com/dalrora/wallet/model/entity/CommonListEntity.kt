/*
 * Pairs a list, empty by default, with a nullable nextKey that has no default.
 */
package com.dalrora.wallet.model.entity

data class CommonListEntity<T>(
    val list: List<T> = ArrayList(),
    val nextKey: Long?
)
