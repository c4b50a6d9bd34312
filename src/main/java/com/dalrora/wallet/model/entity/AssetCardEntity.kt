package com.dalrora.wallet.model.entity

/**
 * 资产列表（列表展示用）
 * */

data class AssetCardEntity(
    val addressCount: Int = 0,    // 地址数量
    val assetsCount: Int = 0,    // 总资产数量
    val dealCount: Int = 0   // 交易数

)
