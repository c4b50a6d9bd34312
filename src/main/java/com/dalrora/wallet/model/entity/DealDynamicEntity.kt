package com.dalrora.wallet.model.entity

/**
 *   @desc 交易动态
 */
data class DealDynamicEntity(
    val walletAddress: String?,
    val wallet: WalletAccountEntity?,
    val type: String?,  //类型
    val blockchainId: String?,  // 区块链id,
    val blockchain: BlockChainEntity?,
    val contractId: String?,  // 合约编号,
    val contract: ContractEntity?,
    val tokenId: String?,  // 数字藏品编号,
    val token: TokenEntity?,
    val createdAt: Long?,  // 创建时间
    val tokenName:String?="",
    val contractName:String?="",
    val walletName:String?="",
    val blockchainUrl:String?="",
    val linkUrl:String?="",
    val title: String?,
    val contractAddress:String?,
    val tradeHash:String?,
    val fromAddress:String?,
    val toAddress:String?,
    var isOpen: Boolean = false,
    var asset: DetailAssetEntity?  = null
)
