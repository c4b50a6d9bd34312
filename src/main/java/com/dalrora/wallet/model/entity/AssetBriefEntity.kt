package com.dalrora.wallet.model.entity

/**
 * Common URL 数据结构
 */
data class AssetBriefEntity(
    val url: String?
)
