/*
 * Carries one authorization request: app, chain and open ids, redirect and state strings, client
 * info, a prior wallet, chain types, scope and transfer data.
 */
package com.dalrora.wallet.model.entity

/**
 * Every field is nullable, so readers must handle each absent value.
 */
data class AuthorizeDetailEntity(
    val openid: String?,
    val appid: String?,
    val chain_id: String?,
    val type: String?,
    val redirect_uri: String?,
    val state: String?,
    val phone_number: String?,
    val restricted: String?,
    val clientInfo: AuthorizeUiEntity?,
    val historyWallet: WalletAccountEntity?,
    val blockchainName: String?,
    val blockchainImageUrl: String?,
    val blockchainType: ArrayList<String>?,
    val scope: String?,
    val transferData: TransferAssetEntity?
)
