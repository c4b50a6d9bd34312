/*
 * Runs the receiver request synchronously on IO through ApiManager's client and maps the reply
 * envelope to a result, decoding the "res" node with AuthPostWithHeadersType(). The blocking call
 * stays inside withContext, so callers must be in a coroutine but their own thread is not blocked.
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

internal suspend fun Request.authPostWithHeaders(): Any? = withContext(IO) {
    val response = ApiManager.okHttpClient.newCall(this@authPostWithHeaders).execute().body?.string()
    if (response.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
    val json = JsonUtil.jackson.readTree(response)

    if (json.path("err").asBoolean(false)) {
        val msg = json.path("msg").asText("请求失败")
        // A missing "code" becomes 500, and that value decides both the BizError lookup and the
        // thrown code.
        val code = json.path("code").asInt(500)
        val error = BizError.createError(code)
        if (error !== null) error.errorAction?.invoke()
        else throw DcException(code, msg)
        null
    } else {
        val res = json.get("res")?.takeUnless { it.isNull }
            ?: return@withContext JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
        val data: Any = JsonUtil.jackson.readValue(res.toString(), AuthPostWithHeadersType())
        data
    }
}
