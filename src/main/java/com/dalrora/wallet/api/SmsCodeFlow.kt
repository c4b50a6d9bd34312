/*
 * Builds a form POST asking for an SMS code from the phone number, a fixed +86 zone, the optional
 * captcha result and a type. It runs the call synchronously on the IO dispatcher and emits exactly
 * one value. The reply is read the same way as in the other API helpers: an "err" flag leads to a
 * BizError action and a null emission, or to a DcException. Otherwise "res" is read as a String,
 * or "success" is used when it is absent. The flow is cold, so each collection sends a new
 * request.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.NameValueBean
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

fun smsCodeFlow(
    phone: String, veriResult: NameValueBean?, type: String
) = flow {
    val url = WalletApi.smsCode
    val paramsMap = HashMap<String, String>().apply {
        put("mobilePhoneNumber", phone)
        put("zone", "+86")
        // A null captcha result sends empty strings for random, ticket and appid rather than
        // leaving those fields out.
        put("random", veriResult?.randstr ?: "")
        put("ticket", veriResult?.ticket ?: "")
        put("appid", veriResult?.appid ?: "")
        put("type", type)
    }
    val request = if (verifySet.contains(url)) {
        val builder = Request.Builder()
        val headers = HashMap<String, String?>()
        // Only headers with a non-empty value are sent
        for ((key, value) in headers) {
            if (!value.isNullOrEmpty()) {
                builder.addHeader(key, value)
            }
        }
        builder.url(url).post(paramsMap.toRequestBody()).build()
    } else {
        Request.Builder().url(url).post(paramsMap.toRequestBody()).build()
    }
    val path = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    val result = withContext(Dispatchers.IO) {
        // 同步请求
        val response = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        // Exceptions thrown here propagate out of withContext to the collector, and nothing is
        // emitted.
        if (response.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
        val readTree = JsonUtil.jackson.readTree(response)
        val isError = readTree.path("err").asBoolean(false)
        if (isError) {
            val msg = readTree.path("msg").asText("请求失败")
            val code = readTree.path("code").asInt(500)
            val bizError = BizError.createError(code) ?: throw DcException(code, msg)
            bizError.errorAction?.invoke()
            null
        } else {
            val res = readTree.get("res")
            if (res == null) {
                JsonUtil.jackson.readerFor(Any::class.java).readValue<String>(JsonNodeFactory.instance.textNode("success"))
            } else {
                // "res" is turned back into JSON text and read as a String, so a text node such as
                // "abc" becomes abc.
                JsonUtil.jackson.readValue(res.toString(), object : TypeReference<String>() {})
            }
        }
    }
    // Emitting after withContext returns keeps emit on the collector's context, which flow
    // requires.
    emit(result)
}
