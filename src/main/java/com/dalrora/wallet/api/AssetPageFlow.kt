/*
 * Builds a GET request for one page of assets, runs it on the IO dispatcher and emits the parsed
 * page once each time the flow is collected. A null, empty or "all" id leaves walletId out of the
 * query, and a null nextKey leaves that parameter out. The reply is read as a JSON envelope with
 * err, code, msg and res fields. Error replies either run a BizError action and emit null, or
 * throw DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun assetPageFlow(
    id: String?,
    nextKey: Long?
): Flow<CommonListEntity<AssetEntity>?> = flow {
    val map: HashMap<String, Any?> = if (id.equals("all") || id.isNullOrEmpty()) hashMapOf(
        "walletId" to null,
        "nextKey" to nextKey
    )
    else hashMapOf(
        "walletId" to id,
        "nextKey" to nextKey
    )
    var assetPage = WalletApi.assetPage
    if (map.isNotEmpty()) {
        val sb = StringBuilder()
        // Entries with null values are skipped. HashMap has no fixed iteration order, so walletId
        // and nextKey may appear in either order.
        map.forEach { entry ->
            val value: Any? = entry.value
            if (value != null) {
                sb.append(entry.key)
                    .append("=")
                    .append(value.toString())
                    .append("&")
            }
        }
        if (sb.isNotEmpty()) {
            // Drops the trailing "&". For example, walletId=w1 and nextKey=5 give
            // "walletId=w1&nextKey=5&", which becomes "walletId=w1&nextKey=5".
            val part = sb.dropLast(1)
            assetPage = "${assetPage}?${part}"
        }
    }
    val request = Request.Builder()
        .url(assetPage)
        .get()
        .build()
    val encodedPath = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(encodedPath)
    // execute() blocks the thread until the reply arrives, so the call runs on Dispatchers.IO
    // rather than on the collector's dispatcher.
    val assetEntity: CommonListEntity<AssetEntity>? = withContext(Dispatchers.IO) {
        val responseString = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (responseString.isNullOrEmpty()) {
            throw DcException(
                501,
                "服务器数据错误"
            )
        }
        val rootNode: JsonNode = JsonUtil.jackson.readTree(responseString)
        // A missing or non-boolean err reads as false, so such replies take the success branch.
        val isErr = rootNode.path("err").asBoolean(false)
        return@withContext if (isErr) {
            val msg = rootNode.path("msg").asText("请求失败")
            val code = rootNode.path("code").asInt(500)
            // A code with a registered BizError runs its action, if one is set, and the flow emits
            // null instead of failing. A missing code counts as 500.
            val bizError = BizError.createError(code)
            if (bizError != null) {
                bizError.errorAction?.invoke()
            } else {
                throw DcException(code, msg ?: "")
            }
            return@withContext null
        } else {
            val node = rootNode.get("res")
            // With no "res", the reply carries no page and is treated as a server data error.
            if (node == null) {
                throw DcException(
                    501,
                    "服务器数据错误"
                )
            } else {
                // The res subtree is parsed again through an anonymous TypeReference so Jackson
                // keeps the AssetEntity element type of the generic page.
                JsonUtil.jackson.readValue(
                    node.toString(),
                    object :
                        TypeReference<CommonListEntity<AssetEntity>>() {})
            }
        }
    }
    emit(assetEntity)
}
