/*
 * Requests the home asset state with a parameterless GET and emits the parsed result into the flow
 * collector. It follows the same sequence as loadContractList: build the URL, run the blocking
 * call on the IO dispatcher, inspect err, msg and code in the envelope, and then either parse res
 * or resolve the error.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AssetStateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<AssetStateEntity?>.loadHomeInfo() {
        var url = WalletApi.homeInfo
        val params = hashMapOf<String, Any?>()
        // Append the non-null parameters as a query string
        if (params.isNotEmpty()) {
            val query = StringBuilder()
            params.forEach { (key, value) ->
                if (value != null) {
                    query.append(key)
                    query.append("=")
                    query.append(value.toString())
                    query.append("&")
                }
            }
            if (query.isNotEmpty()) {
                url = url + "?" + query.dropLast(1)
            }
        }
        val request = Request.Builder().url(url).get().build()
        if (AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath) == true) {
    }

        val result = withContext(Dispatchers.IO) {
            // The blocking execute() runs on IO, and a null or empty body throws DcException with
            // code 501.
            val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
            if (body.isNullOrEmpty()) {
                throw DcException(501, "\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef")
            }
            val jsonTree = JsonUtil.jackson.readTree(body)
            // A true err flag with a code that BizError.createError maps runs that error's action
            // and yields null; unmapped codes throw with msg, and code defaults to 500.
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("\u8bf7\u6c42\u5931\u8d25")
                val code = jsonTree.path("code").asInt(500)
                val error = BizError.createError(code) ?: throw DcException(code, msg)
                error.errorAction?.invoke()
                null
            } else {
                val res = jsonTree["res"]
                    ?: return@withContext null
                // res is re-serialised to text and read with AssetStateTypeRef; a missing res
                // returns null.
                JsonUtil.jackson.readValue(res.toString(), AssetStateTypeRef())
            }
        }
        // Exactly one emission per successful call; a thrown exception reaches the collector's
        // caller instead of emitting.
        emit(result)
}
