/*
 * Executes a prepared OkHttp request on the calling thread and unwraps its JSON envelope. A blank
 * body throws code 501. A set err flag throws DcException unless BizError knows the code.
 * Otherwise res is read through SortWalletPost2TypeReference.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

inline fun sortWalletPostRequest(request: Request): Any? {
    val response = ApiManager.okHttpClient.newCall(request).execute()
    val body = response.body?.string()
    if (body.isNullOrEmpty()) {
        val errorMessage = "服务器数据错误"
        throw DcException(501, errorMessage)
    }

    val readValue = JsonUtil.jackson.readTree(body)

    // path() returns a missing node rather than null, so a body without err counts as success, and
    // one without code falls back to 500.
    return if (readValue.path("err").asBoolean(false)) {
        val message = readValue.path("msg").asText("请求失败")
        val intCode = readValue.path("code").asInt(500)
        val e = BizError.createError(intCode)
        if (e == null) {
            throw DcException(intCode, message)
        } else {
            // A known business error runs its action and yields no data
            e.errorAction?.invoke()
            null
        }
    } else {
        readValue.get("res")?.takeUnless { it.isNull }?.let {
            val data: Any = JsonUtil.jackson.readValue(it.toString(), SortWalletPost2TypeReference())
            data

        } ?: JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(
            JsonNodeFactory.instance.textNode("success")
        )
    }

}
