/*
 * Sends a prepared OkHttp request synchronously and maps its JSON envelope to a RequestIdEntity.
 * An empty body throws code 501. An err flag throws DcException for codes BizError does not know.
 * A success reads res with TestOutAssetRequestIdType2.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

inline fun testOutAssetPost2(request: Request): RequestIdEntity? {
    val response = ApiManager.okHttpClient.newCall(request).execute()
    val body = response.body?.string()
    if (body.isNullOrEmpty()) {
        val errorMessage = "服务器数据错误"
        throw DcException(501, errorMessage)
    }

    val readValue = JsonUtil.jackson.readTree(body)

    return if (readValue.path("err").asBoolean(false)) {
        val message = readValue.path("msg").asText("请求失败")
        // asInt falls back to 500 when code is missing or non-numeric, while a numeric text code
        // such as "42" still parses as 42.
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
        readValue.get("res")?.let {
            val data: RequestIdEntity = JsonUtil.jackson.readValue(it.toString(), TestOutAssetRequestIdType2())
            data

        } ?: JsonUtil.jackson.readerFor(Any::class.java)
            .readValue<Any>(JsonNodeFactory.instance.textNode("success")) as? RequestIdEntity
    }
}
