/*
 * Fetches app update info with a GET to WalletApi.updateInfo, runs the call synchronously on the
 * IO dispatcher and emits a single AppUpdateInfoEntity or null. Null is emitted both when BizError
 * maps the reported error and when the reply has no "res" field. Collectors therefore cannot tell
 * those two cases apart. An error code that createError does not map throws DcException into the
 * collector instead.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

fun updateInfoFlow() = flow {
    var url = WalletApi.updateInfo
    val paramsMap = HashMap<String, Any?>()
    if (paramsMap.isNotEmpty()) {
        // Build the query string from the non-null parameters
        val builder = StringBuilder()
        paramsMap.map { (key, value) ->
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
    val path = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    val result = withContext(Dispatchers.IO) {
        // 同步请求
        val response = request.let { req ->
            ApiManager.okHttpClient.newCall(req).execute()
        }.body?.string()

        // An empty or missing body throws code 501 before any JSON parsing happens.
        if (response.isNullOrEmpty()) throw DcException(501, "服务器数据错误")
        val readTree = JsonUtil.jackson.readTree(response)
        // A missing "err" field reads as false and is handled as a success.
        val isError = readTree.path("err").asBoolean(false)
        if (isError) {
            val msg = readTree.path("msg").asText("请求失败")
            val code = readTree.path("code").asInt(500)
            // The error's code defaults to 500 and msg to a fixed text when the reply leaves them
            // out.
            val bizError = BizError.createError(code) ?: throw DcException(code, msg)
            bizError.errorAction?.invoke()
            null
        } else {
            val res = readTree.get("res")
            if (res == null) {
                // With no "res" there is no update info; null is emitted.
                null
            } else {
                // "res" is serialised back to text and bound to AppUpdateInfoEntity by the shared
                // JsonUtil mapper. Any Jackson failure there reaches the collector.
                JsonUtil.jackson.readValue(res.toString(), object : TypeReference<AppUpdateInfoEntity>() {})
            }
        }
    }
    // The emit happens outside withContext, so it stays on the collector's context.
    emit(result)
}
