/*
 * Fetches the wallet account list as a cold flow that sends one GET each time it is collected,
 * optionally filtered by blockchainId. The query string is built first, then the call runs on the
 * IO dispatcher. The JSON envelope is read next: when "err" is true, control goes to BizError
 * handling, and otherwise "res" is deserialized with Jackson into a list of WalletAccountEntity.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Emits one value per collection: a list, an empty list, or null after a handled business error;
 * other failures are thrown to the collector.
 */
internal fun fetchAccountListFlow(blockchainId: String?) = flow {
    val apiDestination = WalletApi.walletList
    val paramMap = hashMapOf<String, Any?>(
        "blockchainId" to blockchainId
    )
    // Query string from the non-null params, without the trailing '&'
    val params = StringBuilder()
    paramMap.forEach { (key, value) ->
        if (value != null) {
            params.append(key).append("=").append(value.toString()).append("&")
        }
    }
    // Example: blockchainId "eth" leaves "blockchainId=eth&" in the builder, so urlParam is
    // "?blockchainId=eth"; a null id leaves urlParam empty. Values are appended without URL
    // encoding.
    val urlParam = if (params.isEmpty()) "" else "?" + params.dropLast(1)
    val url = "$apiDestination$urlParam"
    val request = Request.Builder().url(url).get().build()
    val verifyPath = request.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(verifyPath)
    // execute() blocks the thread, so it runs on Dispatchers.IO, and emit happens only after
    // withContext returns to the collector's context.
    val result = withContext(Dispatchers.IO) {
        val resp =
            ApiManager.okHttpClient.newCall(request).execute()
        val body =
            resp.body?.string()
        if (!body.isNullOrEmpty()) {
            val rootObj =
                JsonUtil.jackson.readTree(body)
            // A missing or non-boolean "err" defaults to false, so the body is treated as success.
            if (rootObj.path("err").asBoolean(false)) {
                val msg =
                    rootObj.path("msg")
                        .asText("请求失败")
                val code =
                    rootObj.path("code")
                        .asInt(500)
                // A code that BizError recognizes runs its errorAction and yields null; an
                // unrecognized code throws DcException with the server msg and a default code of
                // 500.
                val error = BizError.createError(code)
                    ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            } else {
                val data =
                    rootObj.get("res")
                // A missing res gives an empty list rather than returning null.
                if (null == data) {
                    ArrayList<WalletAccountEntity>()
                } else {
                    JsonUtil.jackson.readValue(data.toString(), object :
                        TypeReference<ArrayList<WalletAccountEntity>>() {})
                }
            }
        } else {
            // A null or empty body always becomes DcException 501, whatever the HTTP status.
            throw DcException(
                501,
                "服务器数据错误",
            )
        }
    }
    emit(result)
}
