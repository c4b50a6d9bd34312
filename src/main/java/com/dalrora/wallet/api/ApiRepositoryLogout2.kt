/*
 * Posts an empty parameter map to WalletApi.logout through the shared OkHttp client and emits one
 * Boolean? per collection, taken from the reply's "res". It follows the same steps as the login
 * flow: verifySet picks one of two request-building branches, and the blocking call runs on
 * Dispatchers.IO. An "err" reply either runs a BizError action and emits null, or throws
 * DcException.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun logoutFlow() = flow<Boolean?> {
    // No parameters are sent; the body is whatever toRequestBody makes of an empty map.
    val params = HashMap<String, Any>()
    val headers = HashMap<String, String?>()
    val resp = if (verifySet.contains(WalletApi.logout)) {
        val builder = Request.Builder()
        headers.forEach {
            if (!it.value.isNullOrEmpty()) {
                builder.addHeader(it.key, it.value!!)
            }
        }
        builder.url(WalletApi.logout).post(params.toRequestBody())
        val request = builder.build()
        val path = request.url.encodedPath
        // The result of the NVC path lookup is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        // The result is null after a handled business error, true when the reply has no "res", and
        // otherwise the Boolean read from "res". A missing or empty body throws DcException with
        // code 501.
        val resStr = withContext(Dispatchers.IO) {
            val body = ApiManager.okHttpClient.newCall(request).execute().body
            val bodyStr = body?.string()
            if (bodyStr.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val jsonTree = JsonUtil.jackson.readTree(bodyStr)
            // A code that BizError recognises runs its errorAction and the flow emits null, so
            // collectors must read null as a handled failure rather than as a logout result.
            // Unrecognised codes are thrown.
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("请求失败")
                val errCode = jsonTree.path("code").asInt(500)
                val error = BizError.createError(errCode) ?: throw DcException(errCode, msg)
                error.errorAction?.invoke()
                null
            } else {
                // Without "res", the reply is a success and true is returned.
                val res = jsonTree["res"]
                    ?: return@withContext true
                // "res" is written back to text and parsed as Boolean, so a reply of {"res":false}
                // emits false while a reply of {} emits true.
                val data: Boolean = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<Boolean>() {})
                data
            }
        }
        resStr
    } else {
        val request = Request.Builder().url(WalletApi.logout).post(params.toRequestBody()).build()
        val path = request.url.encodedPath
        // The result of the NVC path lookup is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        val resStr = withContext(Dispatchers.IO) {
            val body = ApiManager.okHttpClient.newCall(request).execute().body
            val bodyStr = body?.string()
            if (bodyStr.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val jsonTree = JsonUtil.jackson.readTree(bodyStr)
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("请求失败")
                val errCode = jsonTree.path("code").asInt(500)
                val error = BizError.createError(errCode) ?: throw DcException(errCode, msg)
                error.errorAction?.invoke()
                null
            } else {
                val res = jsonTree["res"]
                    ?: return@withContext true
                val data: Boolean = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<Boolean>() {})
                data
            }
        }

        resStr
    }
    emit(resp)
}
