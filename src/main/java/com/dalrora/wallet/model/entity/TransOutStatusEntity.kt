/*
 * Groups a nullable list of StatusEntity entries with an optional Int interval.
 */
package com.dalrora.wallet.model.entity

data class TransOutStatusEntity(
    val interval: Int? = null,
    val status:ArrayList<StatusEntity>?
)
