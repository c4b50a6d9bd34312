/*
 * Notifies the server for an OAuth request with a POST carrying requestId, walletId and
 * AuthManager.host as packageName, and emits one NotifySuccessEntity or null when the flow is
 * collected. The URL's membership in verifySet picks which builder branch makes the request. The
 * response is then handled the same way as in the detail call: an empty body throws DcException
 * 501, and an "err" response runs a BizError action and yields null, or throws a DcException.
 * Otherwise "res" is mapped to the entity.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.NotifySuccessEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

fun oauth2Notify(requestId: String, walletId: String): Flow<NotifySuccessEntity?> {
    return flow {
        val url = WalletApi.oauthWalletNotify
        val additionalParams = hashMapOf(
            "requestId" to requestId,
            "walletId" to walletId,
            "packageName" to AuthManager.host
        )
        // Declared without a value so that each branch of the if assigns it exactly once.
        val request: Request
        // verifySet is checked against the full URL string, not against its path.
        if (verifySet.contains(url)) {
            val headerMap: HashMap<String, String> = hashMapOf()
            val builder = Request.Builder()
            headerMap.forEach { (key, value) ->
                if (value.isNotEmpty()) {
                    builder.addHeader(key, value)
                }
            }
            request = builder.url(url).post(additionalParams.toRequestBody()).build()
        } else {
            request = Request.Builder().url(url).post(additionalParams.toRequestBody()).build()
        }
        val apiUrl = request.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.getAppConfig()?.NVC?.path?.contains(apiUrl)
        val result = withContext(Dispatchers.IO) {
            // execute() blocks the IO thread until the response arrives; a null body counts as
            // empty.
            val rsp = ApiManager.okHttpClient.newCall(request).execute().body?.string()

            if (rsp.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val rootNode = JsonUtil.jackson.readTree(rsp)
            // An absent "err" reads as false, so the response is parsed as a success.
            val err: Boolean = rootNode.path("err").asBoolean(false)

            if (err) {
                val errMsg = rootNode.path("msg").asText("请求失败")
                val errCode = rootNode.path("code").asInt(500)
                // If createError returns null for the code, a DcException with the server's
                // message reaches the collector; otherwise its action runs and null is emitted.
                val bizError = BizError.createError(errCode) ?: throw DcException(errCode, errMsg)
                bizError.errorAction?.invoke()
                null
            } else {
                val resNode = rootNode.get("res")
                // Without "res" there is no entity; null is emitted.
                if (resNode == null) {
                    null
                } else {
                    // "res" is serialized to text and parsed again as NotifySuccessEntity; a JSON
                    // null "res" still reaches this call.
                    JsonUtil.jackson.readValue<NotifySuccessEntity>(
                        resNode.toString(),
                        object : TypeReference<NotifySuccessEntity>() {}
                    )
                }
            }
        }
        // A single value is emitted after the IO work finishes, in the collector's context.
        emit(result)
    }
}
