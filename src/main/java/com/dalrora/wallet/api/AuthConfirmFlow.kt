/*
 * Posts a request id and an optional agreement flag to the auth-confirm endpoint and emits one
 * untyped result. The call runs on the IO dispatcher. An error response either runs the action of
 * the BizError created from its code and emits null, or throws DcException when createError
 * returns null. A success response emits the "res" content as plain values, or the string
 * "success" when res is missing or JSON null.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 授权确认
 */
fun authConfirmFlow(
    requestId: String, isAgreed: Boolean?
): Flow<Any?>  = flow {
    val url = WalletApi.authConfirm
    // The map is typed Any? so the nullable Boolean can sit beside the string, and toRequestBody
    // decides how a null isAgreed is encoded.
    val params = hashMapOf<String, Any?>(
        "requestId" to requestId, "isAgreed" to isAgreed
    )
    val headers = HashMap<String, String?>()
    val request = if (verifySet.contains(url)) {
        val builder = Request.Builder()
        for ((key, value) in headers) {
            if (!value.isNullOrEmpty()) {
                builder.addHeader(key, value!!)
            }
        }
        builder.url(url).post(params.toRequestBody())
        builder.build()
    } else {
        Request.Builder().url(url).post(params.toRequestBody()).build()
    }
    val path = request.url.encodedPath
    // NVC path lookup; the result is not used
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    val result = withContext(Dispatchers.IO) {
        val body = ApiManager.okHttpClient.newCall(request).execute().body
        val responseText = body?.string()
        if (responseText.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        }
        val jsonTree = JsonUtil.jackson.readTree(responseText)
        if (jsonTree.path("err").asBoolean(false)) {
            // Indexing returns null for a missing field, and the elvis then applies the same
            // defaults that asText and asInt would.
            val msg = jsonTree["msg"]?.asText("请求失败") ?: "请求失败"
            val code = jsonTree["code"]?.asInt(500) ?: 500
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            // takeUnless treats an explicit "res": null the same as an absent field.
            val res = jsonTree["res"]?.takeUnless { it.isNull }
                ?: return@withContext JsonUtil.jackson.readerFor(Any::class.java)
                    .readValue<Any>(JsonNodeFactory.instance.textNode("success"))
            // Binding to Any turns JSON objects into maps, arrays into lists and scalars into
            // boxed values.
            val data: Any = JsonUtil.jackson.readValue(
                res.toString(),
                object : TypeReference<Any>() {}
            )
            data
        }
    }
    // emit runs on the collector's context after withContext has returned.
    emit(result)
}
