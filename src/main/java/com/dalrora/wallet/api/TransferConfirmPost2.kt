/*
 * Runs the given request with OkHttp's blocking execute() and parses the JSON envelope. A reply
 * without "err" gives "res" read through TransferConfirmPost2TypeRef, or "success" if "res" is
 * missing. A recognised error code returns null after its action runs.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal suspend fun transferConfirmPost2(request:Request,): Any? {
    val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    if (body.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val result = JsonUtil.jackson.readTree(body)
    return if (result.path("err").asBoolean(false)){
        val msg = result.path("msg").asText("请求失败")
        val code = result.path("code").asInt(500)
        // Unrecognised codes throw DcException; a missing "code" falls back to 500 and a missing
        // "msg" to "请求失败".
        val error = BizError.createError(code) ?: throw DcException(
            code, msg
        )
        error.errorAction?.invoke()
        null
    }else{
        result["res"]?.let {
            JsonUtil.jackson.readValue<Any>(it.toString(), TransferConfirmPost2TypeRef())
        }?:JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
    }
}
