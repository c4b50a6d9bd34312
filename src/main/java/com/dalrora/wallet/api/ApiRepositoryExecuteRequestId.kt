/*
 * Sends the request synchronously on the client from ApiManager, reads the whole body as text and
 * parses it as a JSON envelope. An empty body, or an "err" flag set true with an unrecognised
 * code, ends in a DcException. A recognised code runs that BizError's action instead, and null is
 * returned. On success the "res" field is bound to RequestIdEntity, and null is returned when
 * "res" is absent.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Request

internal fun executeRequestId(request: Request) : RequestIdEntity? {
    val client = ApiManager.getOkHttpClient()
    val response = client.newCall(request).execute()

    // A missing body and an empty string both end up in the 501 branch below.
    val bodyStr = response.body?.string()
    if (bodyStr.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val entity = JsonUtil.getJackson().readTree(bodyStr)
    // path() yields a missing node rather than null, so an absent "err" reads as false and counts
    // as success; "msg" and "code" likewise fall back to their defaults.
    if (entity.path("err").asBoolean(false)) {
        val msg = entity.path("msg").asText("请求失败")
        val code = entity.path("code").asInt(500)
        val bizError = BizError.createError(code)
        if (null == bizError) {
            throw DcException(code, msg)
        } else {
            bizError.errorAction?.invoke()
        }
    } else {
        // The index operator returns null for an absent field, which the check below relies on; an
        // explicit JSON null is a node, and its text "null" binds to null.
        val resNode = entity["res"]
        if (resNode == null) {
            // 没有 res 字段时返回 null
            return null
        } else {
            // 如果有 res 字段，解析 res
            val resStr = resNode.toString()
            return JsonUtil.getJackson()
                .readValue(resStr, object : TypeReference<RequestIdEntity>() {})
        }
    }
    // Only reached after a known business error's action ran.
    return null
}
