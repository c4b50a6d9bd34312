/*
 * Runs the phone-change POST synchronously and unwraps the JSON reply. A truthy "err" either
 * throws DcException or runs the matching BizError action and returns null; otherwise "res" comes
 * back as plain Jackson values, or "success" when absent.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request
import okhttp3.Response

/**
 * 修改手机号 POST
 */
internal fun postUpdatePhone(request: Request): Any? {
    val call = ApiManager.getOkHttpClient().newCall(request)
    val response: Response = call.execute()
    val jsonStr = response.body?.string()
    // A missing or empty body is reported as code 501.
    if (jsonStr.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val jsonNode = JsonUtil.jackson.readTree(jsonStr)
    // path() yields a missing node, not null, so a reply without "err" counts as success.
    if (jsonNode.path("err").asBoolean(false)) {
        val msg = jsonNode.path("msg").asText("请求失败")
        val code = jsonNode.path("code").asInt(500)
        // Only codes that BizError recognises avoid the exception.
        val error = BizError.createError(code) ?: throw DcException(code, msg)
        error.errorAction?.invoke()

        return null
    } else {
        // An explicit "res": null gives a NullNode here, not null, so the else branch returns
        // null.
        val res = jsonNode["res"]
        if (res == null) {
            val jsonFactory = JsonNodeFactory.instance
            val valueNode = jsonFactory.textNode("success")  // 将字符串转换为 JsonNode
            return JsonUtil.jackson.readerFor(Any::class.java).readValue(valueNode)
        } else {
            val json = res.toString()
            val typeReference = object : TypeReference<Any>() {}
            // Objects become maps and arrays become lists.
            return JsonUtil.jackson.readValue(json, typeReference)
        }
    }
}
