/*
 * Sends an already built OkHttp request synchronously on the IO dispatcher and turns the JSON
 * reply into a result. A reply flagged as an error either runs a BizError action and yields null,
 * or throws. Otherwise it yields the parsed "res" value, or the text "success" when "res" is
 * absent.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun importAgainRequest(request: Request): Any? = withContext(Dispatchers.IO) {
    val response = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    if (response.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    
    val readTree = JsonUtil.jackson.readTree(response)
    // path returns a missing node when "err" is absent, so asBoolean(false) treats that reply as a
    // success.
    val isError = readTree.path("err").asBoolean(false)
    
    if (isError) {
        val msg = readTree.path("msg").asText("请求失败")
        val code = readTree.path("code").asInt(500)
        // When createError returns null, the reply's code and msg are thrown as DcException.
        // Otherwise the error's action runs and the caller gets null.
        val bizError = BizError.createError(code) ?: throw DcException(code, msg)
        bizError.errorAction?.invoke()
        null
    } else {
        val res = readTree.get("res")
        if (res == null) {
            // Reading the text node through a generic reader yields the String "success" for
            // replies with no "res".
            JsonUtil.jackson.readerFor(Any::class.java)
                .readValue<Any>(JsonNodeFactory.instance.textNode("success"))
        } else {
            JsonUtil.jackson.readValue(res.toString(), object : TypeReference<Any>() {})
        }
    }
}
