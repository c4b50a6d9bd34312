/*
 * Gathers the chain, contract, token, wallet, recipient and amount fields for one transfer in one
 * value, each nullable.
 */
package com.dalrora.wallet.model.entity

data class TransferAssetEntity(
    val blockchainId: String?,
    val contractAddress: String?,
    val tokenId: String?,
    val nftType: String?,
    val amount: Int?,
    val toAddress: String?,
    val walletName:String?,
    val walletAddress:String?,
    val tokenName:String?,
    val tokenAsset:TokenAsset?,
    val tradeTokenId:String?
)
