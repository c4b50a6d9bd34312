/*
 * Sends the receiver request with the shared OkHttp client on the IO dispatcher and unwraps the
 * JSON envelope. An "err" reply either runs the action BizError holds for its code and yields
 * null, or throws DcException. Otherwise the "res" payload is read with AuthPostType().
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

internal suspend fun Request.authPost(): Any? = withContext(IO) {
    val response = ApiManager.okHttpClient.newCall(this@authPost).execute().body?.string()
    // A missing or empty body is reported as code 501 before any JSON parsing.
    if (response.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
    val json = JsonUtil.jackson.readTree(response)

    if (json.path("err").asBoolean(false)) {
        val msg = json.path("msg").asText("请求失败")
        val code = json.path("code").asInt(500)
        val error = BizError.createError(code)
        if (error !== null) error.errorAction?.invoke()
        else throw DcException(code, msg)
        null
    } else {
        val res = json.get("res")?.takeUnless { it.isNull }
            ?: return@withContext JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
        val data: Any = JsonUtil.jackson.readValue(res.toString(), AuthPostType())
        data
    }
}
