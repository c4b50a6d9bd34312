/*
 * Fetches a wallet's mnemonic words as a cold flow that emits one list per collection. It calls
 * the same endpoint as the private-key export, with type mnemonicPhrase. The request runs on the
 * IO dispatcher, and its JSON reply is read in the same way. A BizError-handled failure makes the
 * flow emit null. Every other failure is thrown as DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 输出助记词
 */
fun outputWordFlow(walletId: String, smsCode: String) = flow {
    // Only the type value differs from the key export, so the server chooses the secret kind from
    // this parameter.
    val map = hashMapOf("walletId" to walletId, "type" to "mnemonicPhrase", "smsCode" to smsCode)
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
            // The last & is dropped, so three entries give a query of key=value pairs with two
            // separators between them.
            url = url + "?" + builder.dropLast(1)
        }
    }
    val request = Request.Builder().url(url).get().build()
    val originPath = request.url.encodedPath
    //需要附加nvc
    val needNvc = AppConfigManager.appConfig?.NVC?.path?.contains(originPath) == true
    // The blocking execute() call must stay inside this IO context rather than on the collector's
    // thread.
    val result: ArrayList<String>? = withContext(Dispatchers.IO) {
        val responseBody =
            ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (!responseBody.isNullOrEmpty()) {
            val jsonNode = JsonUtil.jackson.readTree(responseBody)
            val err = jsonNode.path("err").asBoolean(false)
            if (err) {
                val msg: String = jsonNode.path("msg").asText("请求失败")
                // When msg or code is absent, the defaults 请求失败 and 500 are used.
                val code = jsonNode.path("code").asInt(500)
                val bizError = BizError.createError(code)
                if (bizError == null) {
                    //异常不在拦截内
                    throw DcException(code, msg)
                } else {
                    bizError.errorAction?.invoke()
                    // Recognised codes run their optional action and end in an emitted null, so
                    // callers must accept a null list.
                    return@withContext null
                }
            } else {
                val res = jsonNode.get("res")
                // A missing "res" carries no words: server data error.
                if (res == null) {
                    throw DcException(501, "服务器数据错误")
                } else {
                    val resDoc = res.toString()
                    return@withContext JsonUtil.jackson.readValue(
                        resDoc, OutputWordTypeReference()
                    )
                }
            }
        } else {
            // A null or empty body is reported as code 501 rather than emitted.
            throw DcException(501, "服务器数据错误")
        }
    }
    this.emit(result)
}
