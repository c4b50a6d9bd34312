/*
 * Runs a prepared OkHttp request synchronously and turns its JSON envelope into a
 * HomeConfigEntity: an "err" flag selects the error path, otherwise the "res" subtree is parsed.
 * Errors become a DcException unless BizError supplies a handler.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.HomeConfigEntity
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Request

internal suspend fun configHomeCall(request: Request) : HomeConfigEntity?  {
    val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    // A null or empty body is rejected with code 501 before any parsing.
    if (body.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val jsonNode = JsonUtil.jackson.readTree(body)
    // Missing "err", "msg" or "code" fields fall back to false, the fixed message and 500.
    if (jsonNode.path("err").asBoolean(false)) {
        val msg = jsonNode.path("msg").asText("请求失败")
        val code = jsonNode.path("code").asInt(500)
        val bizError = BizError.createError(code)
        if (bizError != null) {
            bizError.errorAction?.invoke()
        } else {
            throw DcException(code, msg)
        }
    } else {
        val newNode = jsonNode.get("res")
        return if (newNode == null) {
            null
        } else {
            JsonUtil.jackson.readValue<HomeConfigEntity>(newNode.toString(), object : TypeReference<HomeConfigEntity>() {})
        }
    }
    // A handled business error yields no data
    return null
}
