package com.dalrora.wallet.model.entity

/**
 * 资产详情-二级页面-套列表【资产详情接口】
 * */
data class AssetDetail(
    val list: List<AssetEntity>? = null,
    val nextKey: Long? = null
)
