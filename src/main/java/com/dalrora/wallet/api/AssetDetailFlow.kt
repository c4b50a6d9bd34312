/*
 * Builds a GET request for the asset detail endpoint from the given IDs and an optional paging
 * key, runs it on the IO dispatcher, and parses the JSON envelope into one emitted AssetDetail.
 * The flow is cold, so each collection sends the request again and emits once. An err response
 * runs the matching BizError action and emits null, or throws DcException when no BizError exists
 * for the code.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AssetDetail
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun assetDetailFlow(
    contractId:String,
walletId:String,
nextKey:String?
): Flow<AssetDetail?> {
    return flow {
        var dataApi = WalletApi.assetDetail
        // nextKey may be null, and null values are skipped below, so the parameter is left out of
        // the URL when it is absent.
        val params = hashMapOf<String, Any?>(
            "contractId" to contractId,
            "walletId" to walletId,
            "nextKey" to nextKey,
        )
        // Append non-null parameters as a query string
        if (params.isNotEmpty()) {
            val builder = StringBuilder()
            // Pairs come out in HashMap iteration order, not declaration order; e.g. contractId
            // c1, walletId w1 and a null nextKey build contractId=c1&walletId=w1&.
            params.forEach { (key, value) ->
                if (value != null) {
                    builder.append(key)
                    builder.append("=")
                    builder.append(value.toString())
                    builder.append("&")
                }
            }
            if (builder.isNotEmpty()) {
                // dropLast(1) removes the trailing &, and the isNotEmpty check keeps a bare ? off
                // the URL when every value is null.
                dataApi = dataApi + "?" + builder.dropLast(1)
            }
        }
        val apiReq = Request.Builder().url(dataApi).get().build()
        AppConfigManager.appConfig?.NVC?.path?.contains(apiReq.url.encodedPath)
        val result = withContext(Dispatchers.IO) {
            val body = ApiManager.okHttpClient.newCall(apiReq).execute().body?.string()
            // An absent or empty body fails with code 501 before it reaches the parser.
            if (body.isNullOrEmpty()) {
                throw DcException(501, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef")
            }
            val jsonTree = JsonUtil.jackson.readTree(body)
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("\u8bf7\u6c42\u5931\u8d25")
                // A missing code defaults to 500 before the BizError lookup.
                val code = jsonTree.path("code").asInt(500)
                val error = BizError.createError(code) ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            } else {
                val res = jsonTree["res"]
                    ?: return@withContext null
                val data: AssetDetail = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<AssetDetail>() {})
                data
            }
        }
        emit(result)
    }
}
