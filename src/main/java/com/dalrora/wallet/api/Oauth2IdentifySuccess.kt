/*
 * Sends requestId and openid to the identify-notify endpoint, decodes the JSON reply and emits the
 * result into the calling flow. The request is built first, then run on the IO dispatcher. An
 * empty body throws DcException 501. A reply with "err" true either runs a BizError action and
 * yields null, or throws DcException with the reply's code and msg. Otherwise "res" is decoded as
 * a generic value, and emit runs only after withContext returns.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

/**
 * Must run inside a flow builder; each call emits exactly one value, which is null for a handled
 * business error, or it throws.
 */
internal suspend fun FlowCollector<Any?>.oauth2IdentifySuccess(requestId: String, openid: String) {
    val api = WalletApi.oauthIdentifyNotify
    val params = hashMapOf(
        "requestId" to requestId,
        "openid" to openid
    )
    val headers = hashMapOf<String, String>()

    // Headers are only attached for APIs in the verify set
    val request = if (verifySet.contains(api)) {
        Request.Builder()
            .apply {
                headers.forEach {
                    if (!it.value.isNullOrEmpty()) {
                        this.addHeader(it.key, it.value)
                    }
                }
            }
            .url(api)
            .post(params.toRequestBody())
            .build()
    } else {
        Request.Builder()
            .url(api)
            .post(params.toRequestBody())
            .build()
    }
    val requestPath = request.url.encodedPath
    // NVC path lookup; the result is not used here
    AppConfigManager.appConfig?.NVC?.path?.contains(requestPath)
    // The blocking execute() runs on Dispatchers.IO so the collector's thread is not held, and
    // emit stays outside withContext because a flow may only emit in the collector's context.
    val data = withContext(Dispatchers.IO) {
        ApiManager.okHttpClient.newCall(request)
            .execute()
            .body
            ?.string()
            .apply {
                // Both a null body and an empty body throw here, so the ?.run below only ever gets
                // a non-empty string.
                if (this.isNullOrEmpty()) {
                    throw DcException(
                        code = 501,
                        message = "服务器数据错误"
                    )
                }
            }?.run {
                ApiManager.let {
                    val node = JsonUtil.jackson.readTree(this@run)
                    // A missing or non-boolean "err" reads as false and counts as success; with
                    // {"err":true} alone, code falls back to 500 and msg to its default text.
                    if (node.path("err").asBoolean(false)) {
                        val msg = node.path("msg").asText("请求失败")
                        val code = node.path("code").asInt(500)
                        // If createError returns null, a DcException carries the server's code and
                        // msg; otherwise the error's action runs and the emitted value is null.
                        val error = BizError.createError(code) ?: throw DcException(code, msg)
                        error.errorAction?.invoke()
                        null
                    } else {
                        val jsonNode = node.get("res")
                        if (jsonNode == null) {
                            // A missing "res" becomes the text node "success", so the collector
                            // gets the string "success" rather than null; a JSON null "res" is
                            // present and is decoded normally.
                            JsonUtil.jackson.readerFor(Any::class.java)
                                .readValue<Any>(JsonNodeFactory.instance.textNode("success"))
                        } else {
                            JsonUtil.jackson.readValue(jsonNode.toString(), object : TypeReference<Any>() {})
                        }
                    }
                }
            }
    }
    emit(data)
}
