/*
 * Requests one contract's detail for a wallet address with a blocking OkHttp GET on the IO
 * dispatcher and emits it into the calling flow. Non-null parameters form the query string, and
 * the JSON reply is read as a tree. Its err, code and msg fields decide between BizError handling
 * and Jackson deserialisation of res.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.SeriesDetailEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

/**
 * Emits one value: the parsed detail, or null when the server returns no result or reports an
 * error that BizError handles. Throws DcException on an empty body or an unhandled error code.
 */
internal suspend fun FlowCollector<SeriesDetailEntity?>.loadContractDetail(walletAddress: String?, contractId: String?) {
    var url = WalletApi.contractDetail
    val params = hashMapOf<String, Any?>("walletAddress" to walletAddress, "contractId" to contractId)
    //拼接查询参数，跳过值为空的参数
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
            // Both parameters are optional. With walletAddress null and contractId 7 the query is
            // just contractId=7, and with both null no question mark is added. The pair order
            // follows HashMap iteration, not the argument order.
            url = url + "?" + builder.dropLast(1)
        }
    }
    val request = Request.Builder().url(url)
        .get()
        .build()
    val requestPath = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(requestPath)
    val data: SeriesDetailEntity? = withContext(Dispatchers.IO) {
        // execute blocks the calling thread, which is why this runs inside
        // withContext(Dispatchers.IO) rather than on the collector's dispatcher.
        val response = ApiManager.okHttpClient.newCall(request).execute()
        val body = response.body
        val responseString = body?.string()
        if (responseString.isNullOrEmpty()) {
            throw DcException(
                501, "服务器数据错误"
            )
        }
        val node = JsonUtil.jackson.readTree(responseString)
        return@withContext if (node.path("err").asBoolean(false)) {
            val msg = node.path("msg").asText("请求失败")
            val code = node.path("code").asInt(500)
            val error = BizError.createError(code)
                //处理错误没有处理完，继续抛异常并自己处理
                ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            val result = node["res"]
                ?: return@withContext null
            return@withContext JsonUtil.jackson.readValue<SeriesDetailEntity>(result.toString(), object : TypeReference<SeriesDetailEntity>() {})
        }
    }
    emit(data)
}
