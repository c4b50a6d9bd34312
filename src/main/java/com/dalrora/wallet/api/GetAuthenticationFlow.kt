/*
 * Cold flow that builds a GET request for the authentication endpoint, runs it on the IO
 * dispatcher and emits one UserIdEntity or null. It reads the same err/msg/code/res envelope as
 * configHomeCall, but inline: a null or empty body throws, an error flag throws DcException or
 * runs a BizError handler, and success parses "res". Nothing runs until the flow is collected.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.UserIdEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun getAuthenticationFlow() = flow {

    var url = WalletApi.authentication
    val maps = hashMapOf<String, Any?>()

    // Same query-string builder as the wallet list flow; only non-null values are appended.
    if (maps.isNotEmpty()) {
        val list = StringBuilder()
        maps.entries.forEach {
            val next = it
            if (next.value != null) {
                list.append(next.key).append("=").append(next.value).append("&")
            }
        }
        if (list.isNotEmpty()) {
            url = (url + "?" + list.dropLast(1))
        }
    }
    val request = Request.Builder().url(url).get().build()
    val path = request.url.encodedPath
    // The NVC path lookup has no effect on the request
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    // withContext keeps the blocking execute() call off the collector's dispatcher, while the emit
    // itself still happens in the collector's context.
    val result = withContext(Dispatchers.IO) {
        val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (body.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        }
        val jsonNode = JsonUtil.jackson.readTree(body)
        if (jsonNode.path("err").asBoolean(false)) {
            val msg = jsonNode.path("msg").asText("请求失败")
            val code = jsonNode.path("code").asInt(500)
            val bizError = BizError.createError(code)
            if (bizError != null) {
                bizError.errorAction?.invoke()
            } else {
                throw DcException(code, msg)
            }
            // Reached only after a BizError handler ran, so the flow emits null instead of
            // failing.
            null
        } else {
            val newNode = jsonNode.get("res")
            // Without "res" there is no entity, so null is emitted.
            if (newNode == null) {
                null
            } else {
                JsonUtil.jackson.readValue(
                    newNode.toString(),
                    object : TypeReference<UserIdEntity>() {}
                )
            }
        }
    }
    emit(result)
}
