/*
 * Executes a request on ApiManager's shared OkHttp client and unwraps the JSON envelope of the
 * reply into a value. An empty body throws DcException with code 501. An "err" reply either throws
 * or, for a known business error, runs its action and returns null. Otherwise the "res" node is
 * parsed, or a "success" text value is returned when it is absent.
 */
package com.dalrora.wallet.helper

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal suspend fun validateResult(request: Request): Any? {
    // execute() blocks the calling thread until the reply arrives; the suspend modifier does not
    // make it non-blocking.
    val response = ApiManager.okHttpClient.newCall(request)
        .execute()
    val systemData = response.body?.string()
    if (systemData.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    return with(ApiManager) {
        val json = JsonUtil.jackson.readTree(systemData)
        val err = json.path("err").asBoolean(false)
        if (err) {
            val msg = json.path("msg").asText("请求失败")
            val code = json.path("code").asInt(500)
            // A known business error runs its action and yields no data
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            val result = json.get("res")
            // A reply such as {"err":false} with no "res" still returns a non-null value, which
            // keeps it apart from the null of a handled error.
            if (result == null) {
                val resultJn = JsonNodeFactory.instance.textNode("success")
                JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(resultJn)
            } else {
                // The "res" node is written back to JSON text and read again with
                // ValidateResultType, so that type decides the shape of the returned value.
                val parsed: Any = JsonUtil.jackson.readValue(result.toString(), ValidateResultType())
                parsed
            }
        }
    }
}
