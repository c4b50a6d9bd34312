/*
 * Captures the generic type CommonListEntity<AssetEntity> so Jackson can deserialize paged asset
 * lists.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.fasterxml.jackson.core.type.TypeReference

class AssetPageTypeReference : TypeReference<CommonListEntity<AssetEntity>>()
