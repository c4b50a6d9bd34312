/*
 * Jackson type token that names AssetStateEntity as the deserialization target.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AssetStateEntity
import com.fasterxml.jackson.core.type.TypeReference

class AssetStateTypeRef: TypeReference<AssetStateEntity>() {
}
