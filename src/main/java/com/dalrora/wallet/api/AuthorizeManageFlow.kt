/*
 * Builds a GET request for WalletApi.authorizeManage, adding nextKey as a query parameter only
 * when it is non-null. It then runs getAuthorizeList on the IO dispatcher and emits the parsed
 * entity, or null, into the collector.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.AuthorizeListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun FlowCollector<AuthorizeListEntity?>.emitAuthorizeManage(nextKey: Long?) {
    var url = WalletApi.authorizeManage
    val authorizeMap = hashMapOf<String, Any?>()
    authorizeMap["nextKey"] = nextKey
    if (authorizeMap.isNotEmpty()) {
        val params = StringBuilder()
        // Null values are skipped, and "&" goes only between the pairs that are written. For
        // example, nextKey 42 gives "?nextKey=42", while a null nextKey leaves the URL unchanged.
        for (key in authorizeMap.entries) {
            if (key.value != null) {
                if (params.isNotEmpty()) {
                    params.append("&")
                }
                params.append(key.key)
                params.append("=")
                params.append(key.value.toString())
            }
        }
        if (params.isNotEmpty()) {
            url += "?$params"
        }
    }

    val request = Request.Builder()
        .url(url)
        .get()
        .build()
    var absolutePath = request.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(absolutePath)
    val list = withContext(Dispatchers.IO) {
        getAuthorizeList(request)
    }
    emit(list)
}
