package com.dalrora.wallet.model.entity

/**
 * 资产详情-二级页面-单商品【详情接口】
 * */
data class AssetEntity(
    val contractImageUrl: String?,//藏品合约的封面图
    val quantity: Int?, //藏品数量
    val error: Boolean?,
    var asset: DetailAssetEntity? = null, //藏品详情
    val contractName: String? = null,
    val id: String? = null,
    val createdAt: Long? = null,
    val name: String? = null,//藏品名称
    val imageUrl: String? = null,//藏品图片
    val tokenId: String? = null,//tokenId
    val blockchainId: String? = null,
    val contractId: String? = null,
    val contractAddress: String? = null, //合约地址 contractAddress
    val contract: ContractEntity? = null,//合约
    val dbLinkUrl: String? = null,
    val owner: String? = null, //归属地址
    val contractInfo: String? = null,
    val protocol: String? = null, //藏品协议
    val creator: String? = null,
    val mintAt: Long? = null,
    val sections: List<Section>? = null,
    val blocked: Boolean? = null,
    val tokenName: String? = "",  //二级标题
    var canTransferOut: Boolean? = null, //资产是否可转出
    var walletAddress: String? = null,
    var walletName: String? = null,
)
