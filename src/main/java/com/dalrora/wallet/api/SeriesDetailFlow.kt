/*
 * Builds a GET for one asset's detail from up to three query values, runs it on the IO dispatcher
 * and emits the parsed AssetEntity once per collection. A truthy "err" field goes either to a
 * BizError action or to a thrown DcException; otherwise "res" is read as the entity.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AssetEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Cold flow: each collection sends one GET and emits one value. The value is null when the server
 * reports an error that BizError handles, or a success with no result.
 */
fun seriesDetail(
    id: String?,
    blockchainId: String?,
    contractAddress: String?
): Flow<AssetEntity?> {
    return flow {
        val params = hashMapOf(
            "tokenId" to id,
            "blockchainId" to blockchainId,
            "contractAddress" to contractAddress
        )
        var url = WalletApi.seriesDetail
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
                // dropLast(1) strips the trailing "&": with only tokenId = "7" set, the builder
                // holds "tokenId=7&" and the URL ends in "?tokenId=7"; if all three values are
                // null the URL stays bare.
                url = url + "?" + builder.dropLast(1)
            }
        }
        val request = Request.Builder().url(url).get().build()
        val urlPath = request.url.encodedPath
        if((AppConfigManager.appConfig?.NVC?.path?: emptyList()).contains(urlPath)) {

        }
        // execute() blocks, so the call runs on Dispatchers.IO; emit stays outside withContext
        // because a flow must emit in its collector's context.
        val data = withContext(Dispatchers.IO) {
            val bodyString = ApiManager.okHttpClient.newCall(request).execute().body?.string()
            if (bodyString.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            JsonUtil.jackson.readTree(bodyString).let {
                if (it.path("err").asBoolean(false)) {
                    val msg = it.path("msg").asText("请求失败")
                    val errorCode = it.path("code").asInt(500)
                    // If BizError knows the code, its action runs and the flow emits null instead
                    // of failing; unknown codes throw with the server's code and message.
                    BizError.createError(errorCode)?.also {
                        it.errorAction?.invoke()
                    } ?: throw DcException(errorCode, msg)
                    null
                } else {
                    // Indexing gives null only when "res" is absent; a JSON null value reaches
                    // readValue and yields null.
                    val jsonNode = it["res"]
                    if (jsonNode == null) {
                        null
                    } else {
                        JsonUtil.jackson.readValue(jsonNode.toString(), object : TypeReference<AssetEntity>() {})
                    }
                }
            }
        }
        emit(data)
    }
}
