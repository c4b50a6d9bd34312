/*
 * Carries the import status and message as nullable raw strings rather than a typed state.
 */
package com.dalrora.wallet.model.entity

data class ImportStatusEntity(
    val status: String?, val msg: String?
)
