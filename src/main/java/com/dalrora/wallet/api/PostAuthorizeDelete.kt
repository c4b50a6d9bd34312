/*
 * Runs the delete request on the shared client and unwraps the same err/msg/code/res envelope,
 * returning res as an untyped value. A code known to BizError runs its action and returns null;
 * any other code throws DcException with msg, with missing fields falling back to code 500.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal suspend fun postAuthorizeDelete(request: Request): Any? {
    val response = ApiManager.okHttpClient.newCall(request).execute()
    var result: String? = null
    var dynamicResult: Any? = null
    if (response != null) {
        result = response?.body?.string()
    }
    if (result.isNullOrEmpty()) {
        throw  DcException(501, "服务器数据错误")
    }

    val resultNode = JsonUtil.jackson.readTree(result)
    if (resultNode.path("err").asBoolean(false)) {
        val message = resultNode.path("msg").asText("请求失败")
        val code = resultNode.path("code").asInt(500)
        val error = BizError.createError(code)
        if (error != null) {
            error?.errorAction?.invoke()
        } else {
            throw DcException(code, message)
        }

    } else {
        var respData = resultNode.get("res");
        // With no res node, the text node is read as Any, which yields the string "success", so a
        // successful delete without a payload still returns a non-null value.
        if (respData == null) {

            dynamicResult = JsonUtil.jackson.readerFor(Any::class.java).readValue(
                JsonNodeFactory.instance.textNode("success")
            )
        } else {
            var dataJson = resultNode.get("res").toString()
            dynamicResult = JsonUtil.jackson.readValue(dataJson, object : TypeReference<Any>() {})
        }
    }
    return dynamicResult
}
