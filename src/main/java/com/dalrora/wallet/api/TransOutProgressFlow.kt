/*
 * Builds a GET request for WalletApi.transOutProgress with txHash and blockchainId as query
 * parameters, runs it on the IO dispatcher, and emits one value into the collector. That value is
 * the parsed TransOutStatusEntity from "res", or null after a business error that BizError
 * recognises has run its action. An empty body, a missing "res" or an unrecognised error code
 * throws DcException instead, so nothing is emitted.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.TransOutStatusEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun FlowCollector<TransOutStatusEntity>.transOutProgressFlow(txHash: String,blockchainId: String,) {
    /* 请求设置*/
    val request = Request.Builder().run {
        var requestUrl:String = WalletApi.transOutProgress
        // Both values are non-null Strings, so both pairs are always appended; hashMapOf keeps no
        // fixed order, so the parameter order in the URL is unspecified.
        val parms = hashMapOf<String, Any?>("txHash" to txHash, "blockchainId" to blockchainId)
        if (parms.isNotEmpty()) {
            // 拼接查询参数，跳过空值，去掉末尾的 "&"
            val builder = StringBuilder()
            parms.forEach {
                if (it.value != null) {
                    builder.append(it.key)
                    builder.append("=")
                    builder.append(it.value.toString())
                    builder.append("&")
                }
            }
            if (builder.isNotEmpty()) {
                // dropLast(1) removes only the trailing "&", e.g. "txHash=ab&blockchainId=1&"
                // becomes "?txHash=ab&blockchainId=1".
                requestUrl = requestUrl + "?" + builder.dropLast(1)
            }
        }
        url(requestUrl)
        get()
    }.build()
    /* NVC 路径匹配，结果未使用*/
    AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)
    // 业务错误分支返回 null，并原样发射
    @Suppress("UNCHECKED_CAST")
    (this as FlowCollector<TransOutStatusEntity?>).emit(
        withContext(Dispatchers.IO) {
            // OkHttp's execute() blocks the thread, which is why this runs inside
            // withContext(Dispatchers.IO).
            val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
            if (body.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val result = JsonUtil.jackson.readTree(body)
            // A missing or non-boolean "err" reads as false, so such replies take the success
            // branch.
            if (result.path("err").asBoolean(false)){
                val msg = result.path("msg").asText("请求失败")
                val code = result.path("code").asInt(500)
                // Codes that BizError does not map throw with the server's msg, defaulting to
                // "请求失败" and 500.
                val error = BizError.createError(code) ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            }else{
                // When "res" is absent, it throws 501.
                result["res"]?.let {
                    // The "res" subtree is serialised back to text and then bound to
                    // TransOutStatusEntity.
                    JsonUtil.jackson.readValue<TransOutStatusEntity>(it.toString(), object: TypeReference<TransOutStatusEntity>(){})
                }?:throw DcException(501, "服务器数据错误")
            }
        }
    )
}
