/*
 * Holds one optional upperLimitText string, which defaults to an empty string rather than null.
 */
package com.dalrora.wallet.model.entity

data class WalletAccount(
    val upperLimitText: String? = ""

)
