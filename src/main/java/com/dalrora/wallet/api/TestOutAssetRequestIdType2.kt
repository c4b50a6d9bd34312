/*
 * Jackson type token for RequestIdEntity, used by testOutAssetPost2 when reading "res".
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.RequestIdEntity
import com.fasterxml.jackson.core.type.TypeReference

class TestOutAssetRequestIdType2 : TypeReference<RequestIdEntity>() {
}
