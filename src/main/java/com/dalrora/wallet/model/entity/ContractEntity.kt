package com.dalrora.wallet.model.entity

/**
 * Unlike ContractDetailEntity, id may be null here but total may not.
 */
data class ContractEntity(
    val id: String?, //合约表id
    val name: String,  // 合约名字
    val imageUrl: String?,  //合约图片
    val blockchainId: String?,  //区块链Id
    val contractAddress: String?,  //合约地址
    val type: String?, //合约类型 ERC721  ERC1155
    val total: Int   // 合约铸造数量
)
