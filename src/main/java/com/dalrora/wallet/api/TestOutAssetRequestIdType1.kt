/*
 * Jackson type token for RequestIdEntity, used by testOutAssetPost1 to read "res".
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.RequestIdEntity
import com.fasterxml.jackson.core.type.TypeReference

class TestOutAssetRequestIdType1 : TypeReference<RequestIdEntity>() {
}
