/*
 * Submits a wallet import as a single-value cold flow. The four arguments go into a map that
 * becomes the POST body. The request runs on the IO dispatcher each time the flow is collected,
 * and the parsed reply is emitted once. Both branches handle the reply the same way: a missing
 * body or an unmapped error code throws, a mapped business error runs its action and yields null,
 * and success yields the decoded "res" value.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun importWalletFlow(
    blockchainId: String,
    walletAddress: String?,
    privateKey: String?,
    walletName: String
) = flow {
    val finalUrl = WalletApi.walletImport
    val map = hashMapOf<String, Any?>().apply {
        put("blockchainId", blockchainId)
        put("walletAddress", walletAddress)
        put("privateKey", privateKey)
        put("walletName", walletName)
    }

    val headers = hashMapOf<String, String?>()

    // Only URLs in verifySet take the header-building path. Because headers starts empty, that
    // request carries no extra headers unless entries are put into the map first.
    val result = if (verifySet.contains(finalUrl)) {
        val builder = Request.Builder()
        for ((key, value) in headers) {
            // Null or empty header values are skipped rather than sent as blank headers.
            if (!value.isNullOrEmpty()) {
                builder.addHeader(key, value)
            }
        }
        builder.url(finalUrl).post(map.toRequestBody())
        val request = builder.build()

        // Path lookup against the NVC config; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)

        withContext(Dispatchers.IO) {
            // execute() blocks, which is why the call sits inside withContext(Dispatchers.IO).
            // Network failures surface as exceptions thrown to the collector.
            val response = ApiManager.okHttpClient.newCall(request).execute()

            val body = response.body?.string()
            if (body.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val rootNode = JsonUtil.jackson.readTree(body)
            // path() returns a missing-node instead of null, so a reply without "err" reads as
            // false and counts as success. A missing or non-numeric "code" falls back to 500.
            val isError = rootNode.path("err").asBoolean(false)
            if (isError) {
                val errorMsg = rootNode.path("msg").asText("请求失败")
                val errorCode = rootNode.path("code").asInt(500)
                // When no BizError exists for the code, the server message is thrown as a
                // DcException. Otherwise the error's optional action runs and the block yields
                // null instead of throwing.
                val bizError = BizError.createError(errorCode) ?: throw DcException(errorCode, errorMsg)
                bizError.errorAction?.invoke()
                null
            } else {
                val resNode = rootNode.get("res")
                if (resNode == null) {
                    // A success reply without "res" still yields a non-null value, because the
                    // text node converts to the String "success".
                    JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
                } else {
                    val resString = resNode.toString()
                    // The res subtree is written back to JSON and read as Any, so objects become
                    // maps, arrays become lists and scalars become plain values.
                    JsonUtil.jackson.readValue(resString, object : TypeReference<Any>() {})
                }
            }
        }
    } else {
        val request = Request.Builder()
            .url(finalUrl)
            .post(map.toRequestBody())
            .build()

        // Path lookup against the NVC config; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)

        withContext(Dispatchers.IO) {
            val response = ApiManager.okHttpClient.newCall(request).execute()

            val body = response.body?.string()
            if (body.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val rootNode = JsonUtil.jackson.readTree(body)
            val isError = rootNode.path("err").asBoolean(false)
            if (isError) {
                val errorMsg = rootNode.path("msg").asText("请求失败")
                val errorCode = rootNode.path("code").asInt(500)
                val bizError = BizError.createError(errorCode) ?: throw DcException(errorCode, errorMsg)
                bizError.errorAction?.invoke()
                null
            } else {
                val resNode = rootNode.get("res")
                if (resNode == null) {
                    JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
                } else {
                    val resString = resNode.toString()
                    JsonUtil.jackson.readValue(resString, object : TypeReference<Any>() {})
                }
            }
        }
    }
    emit(result)
}
