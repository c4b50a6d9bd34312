/*
 * Sends an account-cancellation POST and emits one result into the flow. The call runs on the IO
 * dispatcher. The JSON reply is checked for an "err" flag and ends in one of three ways: a string
 * is emitted, a recognised business error runs its action and null is emitted, or a DcException
 * reaches the collector.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<String?>.cancelAccount2() {
    val url =  WalletApi.cancelAccount
    val parameters = HashMap<String, Any>()
    val body: MutableMap<String, String?> = HashMap()
    val request = Request.Builder().apply {
        // Headers are only attached for URLs in the verify set
        if (verifySet.contains(url)) {
            for ((key, value) in body) {
                if (!value.isNullOrEmpty()) {
                    addHeader(key, value)
                }
            }
        }
    }.url(url).post(parameters.toRequestBody()).build()


    AppConfigManager.getAppConfig()?.NVC?.path?.contains(request.url.encodedPath)
    // The blocking execute runs on Dispatchers.IO; emit below runs back in the collector's context
    // after withContext returns.
    val httpResult = withContext(Dispatchers.IO) {
        ApiManager.okHttpClient.newCall(request).execute().body?.string().let {
            // An absent or empty body becomes error 501 rather than a parse attempt.
            if (it.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }

            val json = JsonUtil.jackson.readTree(it)
            // A missing or non-boolean "err" defaults to false, so that reply counts as success.
            val errBool = json.path("err").asBoolean(false)
            if (!errBool) {
                val resNode = json.get("res")
                if (resNode == null) {
                    // With no "res" field the emitted value is the text "success".
                    JsonUtil.jackson.readerFor(Any::class.java).readValue<String>(JsonNodeFactory.instance.textNode("success"))
                } else {
                    JsonUtil.jackson.readValue<String>(resNode.toString(), object : TypeReference<String>() {})

                }
            } else {
                val msg = json.path("msg").asText("请求失败")
                // For example, {"err":true} with no code gives code 500 and the default message;
                // if BizError knows 500, its action runs and null is emitted instead of throwing.
                val code = json.path("code").asInt(500)
                val bizError = BizError.createError(code)
                if (bizError != null) {
                    bizError.errorAction?.invoke()
                    null
                } else {
                    throw DcException(code, msg)
                }
            }
        }
    }
    emit(httpResult)
}
