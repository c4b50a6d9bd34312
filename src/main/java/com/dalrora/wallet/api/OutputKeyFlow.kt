/*
 * Fetches a wallet's exported private key as a cold flow that emits one value each time it is
 * collected. The query is built from the wallet id, a fixed type and the SMS code, the call runs
 * on the IO dispatcher, and the JSON reply is then read. An err flag chooses the error path;
 * otherwise the res field is decoded.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 输出秘钥
 */
fun outputKeyFlow(walletId: String, smsCode: String) = flow {
    // HashMap keeps no fixed order, so the order of the parameters in the URL is not defined.
    val map = hashMapOf("walletId" to walletId, "type" to "privateKey", "smsCode" to smsCode)
    var url = WalletApi.outputKey
    // 拼接查询参数
    if (map.isNotEmpty()) {
        val builder = StringBuilder()
        map.forEach { entry ->
            builder.append(entry.key)
            builder.append("=")
            builder.append(entry.value.toString())
            builder.append("&")
        }
        if (builder.isNotEmpty()) {
            // dropLast(1) removes the trailing separator, so
            // walletId=w1&type=privateKey&smsCode=9& becomes
            // walletId=w1&type=privateKey&smsCode=9.
            url = url + "?" + builder.dropLast(1)
        }
    }
    val request = Request.Builder().url(url).get().build()
    val originPath = request.url.encodedPath
    //需要附加nvc
    val needNvc = AppConfigManager.appConfig?.NVC?.path?.contains(originPath) == true
    // execute() blocks until the response arrives, so the call is moved off the collector's
    // context.
    val result: String? = withContext(Dispatchers.IO) {
        val responseBody =
            ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (!responseBody.isNullOrEmpty()) {
            val jsonNode = JsonUtil.jackson.readTree(responseBody)
            val err = jsonNode.path("err").asBoolean(false)
            if (err) {
                val msg: String = jsonNode.path("msg").asText("请求失败")
                // A reply with err set but no msg or code is handled as message 请求失败 and code 500.
                val code = jsonNode.path("code").asInt(500)
                val bizError = BizError.createError(code)
                if (bizError == null) {
                    //异常不在拦截内
                    throw DcException(code, msg)
                } else {
                    bizError.errorAction?.invoke()
                    // A code that BizError recognises runs its action, if one is set, and the flow
                    // emits null instead of throwing.
                    return@withContext null
                }
            } else {
                val res = jsonNode.get("res")
                if (res == null) {
                    // With no res field, the text node is read back as the plain string success,
                    // so callers get success rather than null.
                    return@withContext JsonUtil.jackson.readerFor(Any::class.java)
                        .readValue(JsonNodeFactory.instance.textNode("success"))
                } else {
                    val resDoc = res.toString()
                    return@withContext JsonUtil.jackson.readValue(
                        resDoc, OutputKeyTypeReference()
                    )
                }
            }
        } else {
            throw DcException(501, "服务器数据错误")
        }
    }
    this.emit(result)
}
