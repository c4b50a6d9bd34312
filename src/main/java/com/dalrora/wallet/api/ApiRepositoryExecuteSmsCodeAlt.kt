/*
 * Does the same as executeSmsCode. It makes a blocking call and parses the envelope. Unknown error
 * codes throw, and known ones run their action and return null. Otherwise it returns the "res"
 * value as a String, or the text "success" when "res" is missing.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal fun executeSmsCodeAlt(request: Request) : String? {
    val client = ApiManager.getOkHttpClient()
    val response = client.newCall(request).execute()

    val bodyStr = response.body?.string()
    if (bodyStr.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    // Parsing happens before any check, so a non-JSON body fails with Jackson's exception, not a
    // DcException.
    val entity = JsonUtil.getJackson().readTree(bodyStr)
    if (entity.path("err").asBoolean(false)) {
        val msg = entity.path("msg").asText("请求失败")
        val code = entity.path("code").asInt(500)
        // A non-null BizError suppresses the throw. Whatever its action does, execution falls
        // through to the final return.
        val bizError = BizError.createError(code)
        if (null == bizError) {
            throw DcException(code, msg)
        } else {
            bizError.errorAction?.invoke()
        }
    } else {
        val resNode = entity["res"]
        // Only a field that is truly absent takes this branch. An explicit null "res" goes to the
        // else branch.
        if (resNode == null) {
            // 没有 res 字段时解析 "success" 文本节点
            return JsonUtil.getJackson().readerFor(String::class.java)
                .readValue<String>(JsonNodeFactory.instance.textNode("success"))
        } else {
            // 如果有 res 字段，解析 res
            val resStr = resNode.toString()
            return JsonUtil.getJackson().readValue(resStr, object : TypeReference<String>() {})
        }
    }
    // The null here marks a handled business error, distinct from the "success" returned for a
    // missing "res".
    return null
}
