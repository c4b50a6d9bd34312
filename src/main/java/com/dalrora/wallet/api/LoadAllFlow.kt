/*
 * Fetches one page of assets as a single-value cold flow. Non-null arguments become GET query
 * parameters, the request runs on the IO dispatcher when the flow is collected, and the reply is
 * decoded into a CommonListEntity of AssetEntity or null.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun loadAllFlow(blockchainId: String?, nextKey: Long?, contractAddress: String?) = flow {
    val finalUrl = WalletApi.assertAllList
    val map = hashMapOf<String, Any?>().apply {
        put("blockchainId", blockchainId)
        put("nextKey", nextKey)
        put("contractAddress", contractAddress)
    }

    val realUrl = if (map.isNotEmpty()) {
        val sb = StringBuilder()
        // Null arguments are left out entirely, and each kept pair ends with "&". For example,
        // blockchainId="1" and contractAddress="0xab" give "blockchainId=1&contractAddress=0xab&"
        // before trimming, with the order set by HashMap iteration.
        map.onEach {
            if (it.value != null) {
                sb.append(it.key)
                    .append("=")
                    .append(it.value.toString())
                    .append("&")
            }
        }
        // dropLast(1) strips the trailing "&". If every argument was null the builder stays empty
        // and the bare URL is used.
        if (sb.isNotEmpty()) "$finalUrl?${sb.toString().dropLast(1)}" else finalUrl
    } else {
        finalUrl
    }

    val request = Request.Builder().url(realUrl).get().build()

    // Path lookup against the NVC config; the result is not used
    AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)

    val result = withContext(Dispatchers.IO) {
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
            // Unmapped error codes throw a DcException with the server message, or with code 500
            // if the reply has none. Mapped codes run their action and emit null.
            val bizError = BizError.createError(errorCode) ?: throw DcException(errorCode, errorMsg)
            bizError.errorAction?.invoke()
            null
        } else {
            val resNode = rootNode.get("res")
            if (resNode == null) {
                // Unlike the import flow, a success reply without "res" emits null here. A
                // collector sees the same null as for a handled business error.
                null
            } else {
                val resString = resNode.toString()
                JsonUtil.jackson.readValue(
                    resString,
                    object : TypeReference<CommonListEntity<AssetEntity>>() {}
                )
            }
        }
    }
    emit(result)
}
