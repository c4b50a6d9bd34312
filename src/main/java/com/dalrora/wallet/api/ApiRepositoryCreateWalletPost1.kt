/*
 * Builds a suspend block that sends a prepared request and unwraps its JSON reply into a generic
 * value. The block calls the blocking execute in whatever context runs it, so the caller decides
 * the thread.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

internal fun createWalletPost1(request: Request): suspend CoroutineScope.() -> Any? {
    return {
        ApiManager.okHttpClient.newCall(request).execute().body?.string().let {
            if (it.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }

            val json = JsonUtil.jackson.readTree(it)
            val errBool = json.path("err").asBoolean(false)
            if (!errBool) {
                val resNode = json.get("res")
                if (resNode == null) {
                    JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
                } else {
                    // "res" is read as Any, so objects, arrays and scalars come back as Jackson's
                    // default map, list or plain values.
                    JsonUtil.jackson.readValue<Any>(resNode.toString(), object : TypeReference<Any>() {})

                }
            } else {
                val msg = json.path("msg").asText("请求失败")
                val code = json.path("code").asInt(500)
                val bizError = BizError.createError(code)
                if (bizError != null) {
                    // Known business error codes run their action and give null; other codes throw
                    // DcException with the server message or the default text.
                    bizError.errorAction?.invoke()
                    null
                } else {
                    throw DcException(code, msg)
                }
            }
        }

    }
}
