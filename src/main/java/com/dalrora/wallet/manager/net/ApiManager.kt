package com.dalrora.wallet.manager.net

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.api.WalletApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Matched as full URL strings, so entries must include the WalletApi.BASE_URl prefix exactly.
 */
val verifySet: HashSet<String> = hashSetOf(
    WalletApi.BASE_URl + "/xserver/collection/account/sort/save"
)

/**
 * Serializes the whole map as one JSON body.
 */
fun HashMap<String, Any>.toRequestBody(): RequestBody {
    val json = JsonUtil.mapToJson(this)
    return json.toRequestBody("application/json".toMediaType())
}
