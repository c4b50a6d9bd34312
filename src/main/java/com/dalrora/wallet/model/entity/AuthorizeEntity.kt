/*
 * Pairs a client's display info with a wallet, an id and a blocked flag.
 */
package com.dalrora.wallet.model.entity

data class AuthorizeEntity(
    val id: String?,
    val clientInfo: AuthorizeUiEntity?,
    val wallet: WalletAccountEntity?,
    val blocked: Boolean?,
)
