/*
 * Fetches one page of contract assets for a wallet and emits it into the flow collector. The query
 * string is built from the non-null arguments, and the GET request runs on the IO dispatcher. The
 * JSON envelope is then checked: a true err flag either runs a known business error's action and
 * yields null, or throws. Otherwise the res node is parsed into a list entity.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.CommonListEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<CommonListEntity<AssetEntity>?>.loadContractList(
    walletAddress: String,
    contractId: String,
    nextKey: Long?
) {
    var url = WalletApi.contractDetailList
    val params = hashMapOf<String, Any?>(
        "walletAddress" to walletAddress,
        "contractId" to contractId,
        "nextKey" to nextKey
    )
    // Append the non-null parameters as a query string
    if (params.isNotEmpty()) {
        val query = StringBuilder()
        // HashMap iteration order is unspecified, so parameter order in the URL can vary; for
        // example, a null nextKey leaves walletAddress and contractId in either order.
        params.forEach { (key, value) ->
            if (value != null) {
                query.append(key)
                query.append("=")
                query.append(value.toString())
                query.append("&")
            }
        }
        // dropLast(1) strips the trailing '&'; this check stops a bare '?' from being added when
        // every value is null.
        if (query.isNotEmpty()) {
            url = url + "?" + query.dropLast(1)
        }
    }
    val request = Request.Builder().url(url).get().build()
    if (AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath) == true) {
    }
    val result = withContext(Dispatchers.IO) {
        // execute() blocks, which is why it sits inside withContext(Dispatchers.IO); a null or
        // empty body throws DcException with code 501.
        val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (body.isNullOrEmpty()) {
            throw DcException(501, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef")
        }
        val jsonTree = JsonUtil.jackson.readTree(body)
        if (jsonTree.path("err").asBoolean(false)) {
            val msg = jsonTree.path("msg").asText("\u8bf7\u6c42\u5931\u8d25")
            val code = jsonTree.path("code").asInt(500)
            // Codes that createError does not map are thrown as DcException carrying the server
            // msg; a missing code defaults to 500 and a missing msg to a fixed text.
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            // A response without res emits null rather than failing.
            val res = jsonTree["res"]
                ?: return@withContext null
            JsonUtil.jackson.readValue(
                res.toString(),
                object : TypeReference<CommonListEntity<AssetEntity>>() {}
            )
        }
    }
    // Emits once per call: null after a handled business error or a missing res, otherwise the
    // parsed page.
    emit(result)
}
