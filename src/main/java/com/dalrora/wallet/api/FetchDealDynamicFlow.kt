/*
 * Fetches one page of a wallet's deal dynamics as a cold flow, using walletId and the paging
 * cursor nextKey as optional query parameters. It follows the same steps as the account list:
 * build the query, run the blocking call on the IO dispatcher, read the err/msg/code/res envelope,
 * then emit a single DealDynamicsEntity or null.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.DealDynamicsEntity
import com.fasterxml.jackson.core.type.TypeReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * A null nextKey omits the cursor, so the server receives no paging key.
 */
internal fun fetchDealDynamicFlow(
    walletId: String?,
    nextKey: Long?,
) = flow {
    val apiDestination = WalletApi.dealDynamic
    val paramMap = hashMapOf<String, Any?>(
        "walletId" to walletId,
        "nextKey" to nextKey
    )
    // Query string from the non-null params, without the trailing '&'
    val params = StringBuilder()
    paramMap.forEach { (key, value) ->
        if (value != null) {
            params.append(key).append("=").append(value.toString()).append("&")
        }
    }
    // Example: walletId "w1" and nextKey 20 give "?walletId=w1&nextKey=20" or the reverse order,
    // because the order follows HashMap iteration and is not fixed; if both are null, the bare
    // endpoint is requested.
    val urlParam = if (params.isEmpty()) "" else "?" + params.dropLast(1)
    val url = "$apiDestination$urlParam"
    val request = Request.Builder().url(url).get().build()
    val verifyPath = request.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(verifyPath)
    val response = withContext(Dispatchers.IO) {
        val resp =
            ApiManager.okHttpClient.newCall(request).execute()
        val result =
            resp.body?.string()
        if (!result.isNullOrEmpty()) {
            val rootObj =
                JsonUtil.jackson.readTree(result)
            // The "err" flag falls back to false when it is absent, so only an explicit true takes
            // the error branch.
            if (rootObj.path("err").asBoolean(false)) {
                val msg =
                    rootObj.path("msg")
                        .asText("请求失败")
                val code =
                    rootObj.path("code")
                        .asInt(500)
                // A known code runs its errorAction and emits null; an unknown code throws
                // DcException(code, msg) to the collector.
                val error = BizError.createError(code)
                    ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            } else {
                val data =
                    rootObj.get("res")
                // Unlike the account list, a missing res emits null, which a collector cannot tell
                // apart from a handled business error.
                if (null == data) {
                    null
                } else {
                    JsonUtil.jackson.readValue(data.toString(), object :
                        TypeReference<DealDynamicsEntity>() {})
                }
            }
        } else {
            // An empty or absent body is always reported as DcException 501.
            throw DcException(
                501,
                "服务器数据错误",
            )
        }
    }
    emit(response)
}
