/*
 * Executes the receiver request on the IO dispatcher and returns its decoded "res" payload, typed
 * by AuthorizeDeletePostWithHeadersType(). Failures surface as DcException, except codes BizError
 * recognises, whose action runs and whose call returns null.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun Request.authorizeDeletePostWithHeaders(): Any? = withContext(IO) {
    val response = ApiManager.okHttpClient.newCall(this@authorizeDeletePostWithHeaders).execute().body?.string()
    if (response.isNullOrEmpty())  throw DcException(501, "服务器数据错误")
    val json = JsonUtil.jackson.readTree(response)

    if (json.path("err").asBoolean(false)) {
        val msg = json.path("msg").asText("请求失败")
        val code = json.path("code").asInt(500)
        val error = BizError.createError(code)
        // If createError returns an error without an action, nothing runs and the call still
        // returns null instead of throwing.
        if (error !== null) error.errorAction?.invoke()
        else throw DcException(code, msg)
        null
    } else {
        // An absent "res" and an explicit JSON null both end here, returning the String "success"
        // read from a text node.
        val res = json.get("res")?.takeUnless { it.isNull }
            ?: return@withContext JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
        val data: Any = JsonUtil.jackson.readValue(res.toString(), AuthorizeDeletePostWithHeadersType())
        data
    }
}
