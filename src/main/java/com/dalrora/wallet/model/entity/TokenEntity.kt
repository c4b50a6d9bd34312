/*
 * Carries one nullable name string; data class equality and copy work on it alone.
 */
package com.dalrora.wallet.model.entity

data class TokenEntity(
    val name:String?
)
