/*
 * Fetches OAuth authorization details with a GET request that carries requestId and
 * isScannedQrCode as query parameters, and emits one AuthorizeDetailEntity or null when the flow
 * is collected. The call runs blocking on the IO dispatcher, and the body is read as a JSON tree.
 * An empty body throws DcException 501. When "err" is true, either the BizError action for the
 * code runs and null is emitted, or a DcException is thrown. Otherwise "res" is mapped to the
 * entity. Each collection sends a new request.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AuthorizeDetailEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request
import android.net.Uri

fun oauth2RequestDetail(requestId: String, isScannedQrCode: Boolean): Flow<AuthorizeDetailEntity?> {
    return flow {
        var url = WalletApi.oauthDetailInfo
        val additionalParams = hashMapOf<String, Any?>(
            "requestId" to requestId,
            "isScannedQrCode" to isScannedQrCode
        )
        if (additionalParams.isNotEmpty()) {
            val queryString = StringBuilder()
            // Null values are skipped and values are appended URL encoded. HashMap
            // iteration decides the parameter order.
            additionalParams.forEach { (key, value) ->
                if (value != null) {
                    queryString.append(key).append("=")
                        .append(Uri.encode(value.toString())).append("&")
                }
            }
            if (queryString.isNotEmpty()) {
                // dropLast(1) removes the trailing "&", so two pairs become
                // "?requestId=abc&isScannedQrCode=true", in map order.
                url += "?${queryString.dropLast(1)}"
            }
        }
        val request = Request.Builder().url(url).get().build()

        val apiUrl = request.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.getAppConfig()?.NVC?.path?.contains(apiUrl)
        val result = withContext(Dispatchers.IO) {
            // execute() blocks, which is why it sits inside withContext(Dispatchers.IO); a null
            // body is treated like an empty one below.
            val rsp = ApiManager.okHttpClient.newCall(request).execute().body?.string()

            if (rsp.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val rootNode = JsonUtil.jackson.readTree(rsp)
            // path() yields a missing node instead of null, so a body without "err" counts as
            // success.
            val err: Boolean = rootNode.path("err").asBoolean(false)

            if (err) {
                val errMsg = rootNode.path("msg").asText("请求失败")
                // A missing "msg" or "code" falls back to the default text and 500.
                val errCode = rootNode.path("code").asInt(500)
                // An unknown code reaches the collector as a DcException; a known one runs its
                // optional action and the flow emits null instead of failing.
                val bizError = BizError.createError(errCode) ?: throw DcException(errCode, errMsg)
                bizError.errorAction?.invoke()
                null
            } else {
                val resNode = rootNode.get("res")
                // A missing "res" yields no entity (null).
                if (resNode == null) {
                    null
                } else {
                    // The "res" subtree is turned back into JSON text and parsed again into the
                    // entity type; a JSON null "res" is a node, not null, so it also goes through
                    // here.
                    JsonUtil.jackson.readValue<AuthorizeDetailEntity>(
                        resNode.toString(),
                        object :
                            TypeReference<AuthorizeDetailEntity>() {}
                    )
                }
            }
        }
        // The flow emits once, in the collector's context, after the IO block returns.
        emit(result)
    }
}
