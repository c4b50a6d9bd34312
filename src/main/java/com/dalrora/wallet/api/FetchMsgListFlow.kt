/*
 * Builds a GET request for the message list URL, adding nextKey as a query parameter only when it
 * is not null. It then emits one value: the result of fetchMsgListResponse, run on the IO
 * dispatcher. The flow is cold, so nothing is sent until it is collected.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.MsgListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun fetchMsgListFlow(nextKey: Long?): Flow<MsgListEntity?> = flow {
    var url = WalletApi.msgList
    val params = hashMapOf("nextKey" to nextKey)
    // 拼接非空的查询参数
    if (params.isNotEmpty()) {
        val query = StringBuilder()
        params.forEach { (key, value) ->
            if (value != null) {
                query.append(key).append("=").append(value.toString()).append("&")
            }
        }
        if (query.isNotEmpty()) {
            // dropLast(1) removes the trailing ampersand, so a nextKey of 42 produces the list URL
            // followed by ?nextKey=42.
            url = url + "?" + query.dropLast(1)
        }
    }
    val request = Request.Builder()
        .url(url)
        .get()
        .build()
    AppConfigManager.appConfig?.NVC?.let { path ->
        path.path?.contains(request.url.encodedPath)
    }
    emit(withContext(Dispatchers.IO) { fetchMsgListResponse(request) })
}
