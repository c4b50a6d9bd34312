/*
 * Builds a POST carrying the account id and SMS code when the returned flow is collected, runs it
 * on the IO dispatcher and emits the parsed reply once. deleteAccountPost unwraps the
 * err/msg/code/res envelope: an error reply throws DcException or runs a BizError action and
 * yields null, while a success reply yields the decoded res, or the text "success" when res is
 * absent.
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
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 删除账户（需要短信验证码）
 * @param id 账户ID
 * @param smsCode 短信验证码
 */
fun deleteAccountFlow(id: String, smsCode: String) = flow {
    val walletDelete = WalletApi.walletDelete
    val payload = hashMapOf<String, String>(
        "id" to id,
        "smsCode" to smsCode
    )
    val emptyMap = hashMapOf<String, String?>()
    val result = if (verifySet.contains(walletDelete)) {
        val requestBuilder = Request.Builder()
        emptyMap.forEach {
            if (!it.value.isNullOrEmpty()) requestBuilder.addHeader(
                it.key,
                it.value!!
            )
        }
        requestBuilder.url(walletDelete).post(payload.toRequestBody())
        val req = requestBuilder.build()
        val path = req.url.encodedPath
        if (AppConfigManager.getAppConfig()?.NVC?.path?.contains(path) == true) {
        }
        // execute() blocks, so the call is moved to Dispatchers.IO and the collector's thread
        // stays free.
        withContext(Dispatchers.IO) { deleteAccountPost(req) }
    } else {
        val req = Request.Builder()
            .url(walletDelete)
            .post(payload.toRequestBody())
            .build()
        val path = req.url.encodedPath
        if (AppConfigManager.getAppConfig()?.NVC?.path?.contains(path) == true) {
        }
        withContext(Dispatchers.IO) { deleteAccountPost(req) }
    }
    // Emits a single value, which is null only when a BizError action handled an error reply.
    emit(result)
}

/**
 * 执行删除请求并解析返回结果
 */
private fun deleteAccountPost(request: Request): Any? {
    val okHttpClient = ApiManager.okHttpClient
    val response = okHttpClient.newCall(request).execute()
    val body = response.body
    val jsonStr = body?.string()
    // A missing body and an empty string both end here as code 501, so readTree always gets text.
    if (jsonStr.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val rootNode = JsonUtil.jackson.readTree(jsonStr)
    // path() yields a missing node rather than null, so an absent err means success and an absent
    // msg or code falls back to the defaults, e.g. {"err":true} becomes code 500.
    val isErr = rootNode.path("err").asBoolean(false)
    if (isErr) {
        val msg = rootNode.path("msg").asText("请求失败")
        val code = rootNode.path("code").asInt(500)
        // Codes that BizError knows run their action and fall through to return null instead of
        // throwing.
        val bizError = BizError.createError(code)
        if (bizError == null) {
            throw  DcException(code, msg)
        } else {
            bizError.errorAction?.invoke()
        }
    } else {
        val resNode = rootNode["res"]
        return when (resNode) {
            // A success reply without res still returns non-null, because this text node read as
            // Any gives the String "success".
            null -> {
                val nodeFactory: JsonNodeFactory = JsonNodeFactory.instance
                JsonUtil.jackson.readerFor(Any::class.java)
                    .readValue<Any>(nodeFactory.textNode("success"))
            }

            else -> JsonUtil.jackson.readValue(
                resNode.toString(),
                object : TypeReference<Any>() {})
        }
    }
    return null
}
