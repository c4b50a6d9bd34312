/*
 * Subclassing Jackson's TypeReference keeps AssetDetail's type available for deserialization.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AssetDetail
import com.fasterxml.jackson.core.type.TypeReference

class AssetDetailTypeReference : TypeReference<AssetDetail>()
