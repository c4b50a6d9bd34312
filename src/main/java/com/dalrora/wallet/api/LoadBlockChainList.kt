/*
 * Fetches the block chain list with a blocking OkHttp GET on the IO dispatcher and emits the
 * parsed result into the calling flow. The query string is built from non-null parameters, and the
 * JSON reply is read as a tree. An err flag sends the call to BizError handling; otherwise res is
 * parsed with Jackson. The flow gets null after a handled error and an empty list when res is
 * absent, while DcException is thrown on an empty body or an unhandled error code.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.BlockChainEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<ArrayList<BlockChainEntity>?>.loadBlockChainList(type: String?) {
    var url = WalletApi.blockChainList
    val params = hashMapOf<String, Any?>("type" to type)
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
            // dropLast(1) removes the trailing ampersand, so type "main" gives
            // blockChainList?type=main. A null type leaves the URL with no query string.
            url = url + "?" + builder.dropLast(1)
        }
    }
    val request = Request.Builder().url(url)
        .get()
        .build()
    val requestPath = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(requestPath)
    val data: ArrayList<BlockChainEntity>? = withContext(Dispatchers.IO) {
        val response = ApiManager.okHttpClient.newCall(request).execute()
        val body = response.body
        val responseString = body?.string()
        if (responseString.isNullOrEmpty()) {
            throw DcException(
                501, "服务器数据错误"
            )
        }
        val node = JsonUtil.jackson.readTree(responseString)
        // A missing err field reads as false, so only an explicit true takes the error branch. A
        // null from BizError.createError means the code has no local handling, and msg is thrown
        // as DcException.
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
                ?: return@withContext ArrayList<BlockChainEntity>()
            return@withContext JsonUtil.jackson.readValue<ArrayList<BlockChainEntity>>(result.toString(), object : TypeReference<ArrayList<BlockChainEntity>>() {})
        }
    }
    emit(data)
}
