/*
 * Sends a test push to one user as a POST and emits the parsed reply. Each collection of the cold
 * flow runs one request and emits one value. The value is null when BizError maps a server error,
 * and "success" when the reply has no usable "res".
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.ExtraMapEntity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

fun testPush(
    userId: String,
    title: String,
    content: String,
    linkUrl: String): Flow<Any?> = flow {
    val url = WalletApi.testPush
    val bodyMap = hashMapOf(
        "assignType" to "userId",
        "assignId" to userId,
        "title" to title,
        "body" to content,
        "extraMap" to ExtraMapEntity(linkUrl)
    )
    val headers = HashMap<String, String?>()
    val request = if (verifySet.contains(url)) {
        val builder = Request.Builder()
        for (entry in headers) {
            if (!entry.value.isNullOrEmpty()) {
                builder.addHeader(entry.key, entry.value!!)
            }
        }
        builder.url(url).post(bodyMap.toRequestBody())
        builder.build()
    } else {
        Request.Builder().url(url).post(bodyMap.toRequestBody()).build()
    }
    // NVC 路径检查，结果未被使用
    val path = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(path)

    val data = withContext(Dispatchers.IO) {
        // execute() blocks, which is why this runs on Dispatchers.IO; a missing or empty body
        // throws DcException 501.
        val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        if (body.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        }
        val jsonTree = JsonUtil.jackson.readTree(body)
        // A missing "err" reads as false, so the reply counts as success. On error, an unmapped
        // code throws DcException with the reply's code and msg, or 500 and the default text when
        // those are absent.
        if (jsonTree.path("err").asBoolean(false)) {
            val msg = jsonTree.path("msg").asText("请求失败")
            val code = jsonTree.path("code").asInt(500)
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            // A missing or JSON-null "res" gives the text "success": {"err":false} emits
            // "success", while {"err":false,"res":{"a":1}} emits a Map.
            val res = jsonTree["res"]?.takeUnless { it.isNull }
                ?: return@withContext JsonUtil.jackson.readerFor(Any::class.java)
                    .readValue<Any>(JsonNodeFactory.instance.textNode("success"))
            // With TypeReference<Any>, Jackson builds plain maps, lists, strings or numbers rather
            // than a typed entity.
            val result: Any = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<Any>() {})
            result
        }
    }
    emit(data)
}
