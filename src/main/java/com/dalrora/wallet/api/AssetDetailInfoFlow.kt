/*
 * Fetches a single AssetEntity by id from the asset detail info endpoint, using the same
 * request-and-envelope handling as the asset detail flow. The GET call runs on Dispatchers.IO, and
 * its JSON body is checked for err before res is read. Each collection sends one request and emits
 * one value: the parsed entity, or null after a handled business error or a missing res.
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

internal fun assetDetailInfoFlow(
    id:String
): Flow<AssetEntity?> {
    return flow {
        var dataApi = WalletApi.assetDetailInfo
        // id is a non-null String, so the map always holds one entry and the URL always gets an id
        // parameter.
        val params = hashMapOf<String, Any?>(
            "id" to id
        )
        // Append non-null parameters as a query string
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
                // E.g. id 42 fills the builder with id=42&, which is trimmed to ?id=42 on the
                // endpoint.
                dataApi = dataApi + "?" + builder.dropLast(1)
            }
        }
        val apiReq = Request.Builder().url(dataApi).get().build()
        AppConfigManager.appConfig?.NVC?.path?.contains(apiReq.url.encodedPath)
        val result = withContext(Dispatchers.IO) {
            val body = ApiManager.okHttpClient.newCall(apiReq).execute().body?.string()
            if (body.isNullOrEmpty()) {
                // A null or empty body raises DcException 501 rather than handing the parser
                // nothing.
                throw DcException(501, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef")
            }
            val jsonTree = JsonUtil.jackson.readTree(body)
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("\u8bf7\u6c42\u5931\u8d25")
                val code = jsonTree.path("code").asInt(500)
                // Codes without a BizError throw DcException with the code and the server's msg,
                // or a fixed fallback text when msg is missing.
                val error = BizError.createError(code) ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            } else {
                val res = jsonTree["res"]
                    ?: return@withContext null
                // The res subtree is serialized back to text and read again through a
                // TypeReference to get an AssetEntity.
                val data: AssetEntity = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<AssetEntity>() {})
                data
            }
        }
        emit(result)
    }
}
