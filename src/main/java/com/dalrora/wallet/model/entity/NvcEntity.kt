/*
 * Holds a list of path strings, which is empty unless one is supplied.
 */
package com.dalrora.wallet.model.entity

data class NvcEntity(
    val path: List<String> = ArrayList()
)
