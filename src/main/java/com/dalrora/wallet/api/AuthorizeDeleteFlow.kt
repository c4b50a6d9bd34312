/*
 * Builds a POST request whose body is a map holding the given id, runs postAuthorizeDelete on the
 * IO dispatcher and emits its result into the collector. If the WalletApi.authorizeDelete URL is
 * in verifySet, the request goes through a builder that first adds every header with a non-empty
 * value and sets needHeader. Otherwise a plain builder is used. A DcException thrown by the call
 * propagates out before emit, so nothing is emitted.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun FlowCollector<Any?>.emitAuthorizeDelete(id: String) {
    val map = hashMapOf<String, Any?>()
    map["id"] = id
    var url = WalletApi.authorizeDelete
    val request: Request
    val headers = hashMapOf<String, Any?>()
    var needHeader = false
    // Membership in verifySet picks the builder path and decides needHeader.
    if (verifySet.contains(url)) {
        val baseBuilder = Request.Builder()
        for (entry in headers) {
            if (entry.value?.toString().isNullOrEmpty()) {
                continue
            }
            baseBuilder.addHeader(entry.key, entry.value.toString())
        }
        request = baseBuilder.url(url).post(map.toRequestBody()).build()
        needHeader = true
    } else {
        request = Request.Builder()
            .url(url)
            .post(map.toRequestBody())
            .build()
    }
    var absolutePath = request.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(absolutePath)
    var result = if (needHeader) {
        withContext(Dispatchers.IO) {
            postAuthorizeDelete(request)
        }
    } else {
        withContext(Dispatchers.IO) {
            postAuthorizeDelete(request)
        }
    }
    emit(result)
}
