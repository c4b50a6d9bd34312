/*
 * Executes a prepared OkHttp request synchronously and maps its JSON envelope to a
 * RequestIdEntity. A blank body throws code 501. A set err flag throws DcException unless BizError
 * recognises the code. Otherwise res is deserialized with TestOutAssetRequestIdType1.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

inline fun testOutAssetPost1(request: Request): RequestIdEntity? {
    val response = ApiManager.okHttpClient.newCall(request).execute()
    val body = response.body?.string()
    if (body.isNullOrEmpty()) {
        val errorMessage = "服务器数据错误"
        throw DcException(501, errorMessage)
    }

    val readValue = JsonUtil.jackson.readTree(body)

    return if (readValue.path("err").asBoolean(false)) {
        val message = readValue.path("msg").asText("请求失败")
        // For a body like {"err":true} the code is missing, so 500 goes both to
        // BizError.createError and to any thrown DcException.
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
            val data: RequestIdEntity = JsonUtil.jackson.readValue(it.toString(), TestOutAssetRequestIdType1())
            data

        } ?: JsonUtil.jackson.readerFor(Any::class.java)
            .readValue<Any>(JsonNodeFactory.instance.textNode("success")) as? RequestIdEntity
    }
}
