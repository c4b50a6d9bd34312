package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AssetEntity
import com.fasterxml.jackson.core.type.TypeReference

/**
 * 系列详情响应类型
 */
private class SeriesDetailTypeReference : TypeReference<AssetEntity>() {
}
