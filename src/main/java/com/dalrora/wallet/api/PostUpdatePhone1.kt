/*
 * Sends an already built request through the shared OkHttp client on the calling thread and
 * decodes the JSON reply. An empty body throws DcException 501. A reply with err true either
 * throws DcException or runs the matching BizError action and returns null. A successful reply
 * returns res as a generic value, or the String success when res is absent.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal fun postUpdatePhone1(request: Request): Any? {
    // execute blocks the current thread, so the caller decides which thread performs the network
    // call.
    val response = ApiManager.okHttpClient
        .newCall(request)
        .execute()
    val result = response.body?.string()
    return when {
        result.isNullOrEmpty() -> {
            throw DcException(
                code = 501,
                message = "服务器数据错误"
            )
        }

        else -> {
            val json = JsonUtil.jackson.readTree(result)
            if (json.path("err").asBoolean(false)) {
                val message = json.path("msg").asText("请求失败")
                val code = json.path("code").asInt(500)
                // code defaults to 500 when absent, and codes unknown to BizError are thrown with
                // the server's msg.
                val error = BizError.createError(code) ?: throw DcException(
                    code = code,
                    message = message
                )
                error.errorAction?.invoke()
                null
            } else {
                when (val res = json["res"]) {
                    null -> {
                        JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(
                            JsonNodeFactory.instance.textNode("success")
                        )
                    }

                    else -> {
                        JsonUtil.jackson.readValue(
                            res.toString(),
                            object : TypeReference<Any>() {}
                        )
                    }
                }
            }
        }
    }
}
