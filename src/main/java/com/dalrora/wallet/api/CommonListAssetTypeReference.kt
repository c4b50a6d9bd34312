package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.fasterxml.jackson.core.type.TypeReference

/**
 * 泛型转换器
 */
class CommonListAssetTypeReference : TypeReference<CommonListEntity<AssetEntity>>()
