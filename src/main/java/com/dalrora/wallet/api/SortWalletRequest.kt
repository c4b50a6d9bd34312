/*
 * Runs an OkHttp request and unwraps a JSON envelope: an "err" flag selects error handling,
 * otherwise the "res" node is converted through Jackson to the caller's type. Errors whose code
 * BizError recognises run that error's action, and the function then returns null; other codes and
 * empty bodies throw DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

suspend fun sortWalletRequest(request: Request, typeReference: TypeReference<Any>): Any? {
    var sBody: Any? = null
    val response = ApiManager.okHttpClient.newCall(request).execute()
    val body = response.body?.string()
    if (!body.isNullOrEmpty()) {
        val json: JsonNode = JsonUtil.jackson.readTree(body)
        // A missing or non-boolean "err" reads as false, so the body is treated as success.
        val err = json.path("err").asBoolean(false)
        if (err) {
            val eMsg = json.path("msg").asText("请求失败")
            // An absent "code" defaults to 500.
            val eCode = json.path("code").asInt(500)
            val responseError = BizError.createError(eCode)
            if (responseError == null) {
                throw DcException(eCode, eMsg)
            } else {
                // A recognised code does not throw, so sBody stays null.
                responseError.errorAction?.invoke()
            }
        } else {
            val result = json["res"]
            // An absent "res" yields the string "success" instead of null.
            sBody = if (result == null) {
                val nullString = JsonUtil.jackson.readerFor(Any::class.java)
                    .readValue<Any>(JsonNodeFactory.instance.textNode("success"))
                nullString
            } else {
                val resultString = result.toString()
                val resBody: Any = JsonUtil.jackson.readValue(
                    resultString,
                    typeReference
                )
                resBody
            }
        }
    } else {
        // Raised for both a null and an empty body.
        throw DcException(501, "服务器数据错误")
    }
    return sBody
}
