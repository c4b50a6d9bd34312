/*
 * Posts the quickOauth flag to WalletApi.updateOath through the shared OkHttp client and emits the
 * decoded reply into the calling flow. If verifySet contains the URL, non-empty values from a
 * local header map are added first. Otherwise a plain request is built. After that, both branches
 * parse the reply the same way. The blocking call runs on Dispatchers.IO, and its result is
 * emitted only after that block returns, so the collector gets one value or the exception thrown
 * by the network call or the parser.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

/**
 * As an extension on FlowCollector, this must run inside a flow builder. It emits null when the
 * server reports an error that BizError handles, the String success when the reply has no res key,
 * and otherwise res decoded as a generic Map, List, String, number or Boolean.
 */
internal suspend fun FlowCollector<Any?>.emitUpdateOauth(
    quickOauth: Boolean,
) {
    val url = WalletApi.updateOath
    val params = HashMap<String, Any?>().also {
        it["quickOauth"] = quickOauth
    }
    val headers = HashMap<String, String>()
    // The if expression yields the parsed value directly, so timestampResult is whatever the
    // chosen branch's withContext block returns.
    val timestampResult = if (verifySet.contains(url)) {
        val requestBuilder = Request.Builder()
        // Empty header values are skipped, so addHeader never receives a blank value.
        headers.forEach { (k, v) ->
            if (v.isNotEmpty()) {
                requestBuilder.addHeader(k, v)
            }
        }
        requestBuilder.url(url)
            .post(params.toRequestBody())
        val builder = requestBuilder.build()
        val path = builder.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        builder.run {
            // execute blocks until the reply arrives, which is why the call is moved onto the IO
            // dispatcher.
            withContext(Dispatchers.IO) {
                val apiResponseBody = ApiManager.okHttpClient
                    .newCall(this@run)
                    .execute().body

                val result = apiResponseBody?.string()
                when {
                    // A missing or empty body throws DcException with code 501, so emit is never
                    // reached.
                    result.isNullOrEmpty() -> {

                        throw DcException(
                            code = 501,
                            message = "服务器数据错误"
                        )
                    }

                    else -> {
                        val response = JsonUtil.jackson.readTree(result)
                        // A missing or non-true err reads as false. For example,
                        // {"err":true,"code":403} with no msg keeps the default message and code
                        // 403, and a reply with no code uses 500.
                        if (response.path("err").asBoolean(false)) {
                            val message = response.path("msg").asText("请求失败")
                            val code = response.path("code").asInt(500)
                            // Codes that BizError cannot map are thrown as DcException carrying
                            // the server's message. Known codes run their errorAction, if one is
                            // set, and yield null instead of throwing.
                            val error = BizError.createError(code) ?: throw DcException(
                                code = code,
                                message = message
                            )
                            error.errorAction?.invoke()
                            null
                        } else {
                            // res is re-serialized and read back as Any, so a JSON object becomes
                            // a Map and an array becomes a List.
                            when (val res = response["res"]) {
                                null -> {
                                    JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(
                                        JsonNodeFactory.instance.textNode(
                                            "success"
                                        )
                                    )
                                }

                                else -> {
                                    JsonUtil.jackson.readValue(
                                        res.toString(),
                                        object : TypeReference<Any>() {}
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    } else {
        // The parsing in this branch matches the verified branch.
        val request = Request.Builder().url(url)
            .post(params.toRequestBody())
            .build()
        val path = request.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        request.run {
            withContext(Dispatchers.IO) {
                val apiResponseBody = ApiManager.okHttpClient
                    .newCall(this@run)
                    .execute().body

                val result = apiResponseBody?.string()
                when {
                    result.isNullOrEmpty() -> {

                        throw DcException(
                            code = 501,
                            message = "服务器数据错误"
                        )
                    }

                    else -> {
                        val response = JsonUtil.jackson.readTree(result)
                        if (response.path("err").asBoolean(false)) {
                            val message = response.path("msg").asText("请求失败")
                            val code = response.path("code").asInt(500)
                            val error = BizError.createError(code) ?: throw DcException(
                                code = code,
                                message = message
                            )
                            error.errorAction?.invoke()
                            null
                        } else {
                            when (val res = response["res"]) {
                                null -> {
                                    JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(
                                        JsonNodeFactory.instance.textNode(
                                            "success"
                                        )
                                    )
                                }

                                else -> {
                                    JsonUtil.jackson.readValue(
                                        res.toString(),
                                        object : TypeReference<Any>() {}
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    emit(timestampResult)
}
