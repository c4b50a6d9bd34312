/*
 * Executes a caller-built OkHttp request synchronously and maps the JSON envelope to a
 * StartTransformEntity. When err is true, the call either runs a BizError action and returns null,
 * or throws DcException. Otherwise the res object is deserialised.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.StartTransformEntity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import okhttp3.Request

/**
 * No dispatcher switch happens here, so the blocking execute() runs on the caller's context. The
 * URL, method and body come entirely from the request passed in.
 */
internal suspend fun assetTransformPostCall1(request: Request): StartTransformEntity? {
    val responseString = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    if (responseString.isNullOrEmpty()) {
        throw DcException(
            501,
            "服务器数据错误"
        )
    }
    val rootNode: JsonNode = JsonUtil.jackson.readTree(responseString)
    val isErr = rootNode.path("err").asBoolean(false)
    return if (isErr) {
        val msg = rootNode.path("msg").asText("请求失败")
        val code = rootNode.path("code").asInt(500)
        // Known codes run their action and yield null, while unknown codes throw. A missing code
        // defaults to 500.
        val bizError = BizError.createError(code)
        if (bizError != null) {
            bizError.errorAction?.invoke()
        } else {
            throw DcException(code, msg ?: "")
        }
        return null
    } else {
        val node = rootNode.get("res")
        // Missing "res" yields null as the result.
        if (node == null) {
            null
        } else {
            JsonUtil.jackson.readValue(
                node.toString(),
                object :
                    TypeReference<StartTransformEntity>() {})
        }
    }
}
