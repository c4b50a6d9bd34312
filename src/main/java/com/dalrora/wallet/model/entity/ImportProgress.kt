/*
 * Pairs an import state with a message, and the state defaults to pending when omitted.
 */
package com.dalrora.wallet.model.entity

data class ImportProgress(val status: AssetImportState = AssetImportState.pending, val msg: String)
