/*
 * Wraps one nullable txHash string; data class equality compares only that value.
 */
package com.dalrora.wallet.model.entity

data class StartTransformEntity(
    val txHash:String?
)
