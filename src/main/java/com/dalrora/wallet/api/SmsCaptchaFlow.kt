/*
 * Sends a parameterless GET to the SMS check endpoint on the IO dispatcher and emits one Boolean
 * per collection, read from the reply's "res" field. Error replies either run a BizError action
 * and emit null, or throw DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

fun smsCaptcha(): Flow<Boolean?> {
    return flow {
        // The map is empty, so the query-string block below is skipped and the request goes to
        // WalletApi.smsCheck unchanged.
        val params = hashMapOf<String, String?>(
        )
        var url = WalletApi.smsCheck
        // Append the non-null params as a query string
        if (params.isNotEmpty()) {
            val builder = StringBuilder()
            params.forEach { (key, value) ->
                if (value != null) {
                    builder.append(key)
                    builder.append("=")
                    builder.append(value.toString())
                    builder.append("&")
                }
            }
            if (builder.isNotEmpty()) {
                url = url + "?" + builder.dropLast(1)
            }
        }
        val request = Request.Builder().url(url).get().build()
        val urlPath = request.url.encodedPath
        if((AppConfigManager.appConfig?.NVC?.path?: emptyList()).contains(urlPath)) {

        }
        // execute() blocks, hence Dispatchers.IO; the result is emitted after withContext returns,
        // keeping emit in the collector's context.
        val data = withContext(Dispatchers.IO) {
            val bodyString = ApiManager.okHttpClient.newCall(request).execute().body?.string()
            // A missing or empty body fails the flow with code 501.
            if (bodyString.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            JsonUtil.jackson.readTree(bodyString).let {
                if (it.path("err").asBoolean(false)) {
                    val msg = it.path("msg").asText("请求失败")
                    val errorCode = it.path("code").asInt(500)
                    // Known codes run their error action and yield null; unknown ones throw with
                    // the server's code, or 500 if it is absent.
                    BizError.createError(errorCode)?.also {
                        it.errorAction?.invoke()
                    } ?: throw DcException(errorCode, msg)
                    null
                } else {
                    val jsonNode = it["res"]
                    // Without "res", a success reply is read as true.
                    if (jsonNode == null) {
                        true
                    } else {
                        // A JSON null under "res" reads as null rather than true.
                        JsonUtil.jackson.readValue(jsonNode.toString(), object : TypeReference<Boolean>() {})
                    }
                }
            }
        }
        emit(data)
    }
}
