/*
 * Executes a prepared request on the calling thread and decodes the reply into a
 * DealDynamicsEntity, sharing the envelope handling of the other request helpers: an empty body
 * throws code 501, and an error reply throws DcException unless BizError knows the code.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.DealDynamicsEntity
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Request

/**
 * Runs the request synchronously and unwraps the err/msg/code/res envelope. Returns null when
 * a BizError action handled the error or the reply has no "res".
 */
fun detailHistoryGet(request: Request): DealDynamicsEntity? {
    val okHttpClient = ApiManager.okHttpClient
    // execute() blocks until the reply arrives, so the caller picks the thread, as
    // deleteAccountFlow does with Dispatchers.IO.
    val response = okHttpClient.newCall(request).execute()
    val body = response.body
    val jsonStr = body?.string()
    if (jsonStr.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val rootNode = JsonUtil.jackson.readTree(jsonStr)
    val isErr = rootNode.path("err").asBoolean(false)
    if (isErr) {
        val msg = rootNode.path("msg").asText("请求失败")
        val code = rootNode.path("code").asInt(500)
        val bizError = BizError.createError(code)
        if (bizError == null) {
            throw  DcException(code, msg)
        } else {
            bizError.errorAction?.invoke()
        }
    } else {
        val resNode = rootNode["res"]
        return when (resNode) {
            // Unlike deleteAccountPost, an absent res gives null here, which callers cannot tell
            // apart from a handled BizError.
            null -> null

            else -> JsonUtil.jackson.readValue(
                resNode.toString(),
                object : TypeReference<DealDynamicsEntity>() {})
        }
    }
    return null
}
