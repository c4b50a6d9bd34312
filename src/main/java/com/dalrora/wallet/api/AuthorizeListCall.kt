/*
 * Runs the authorize-list request synchronously on the shared OkHttp client and reads the body as
 * a JSON envelope. The envelope's err flag picks the path: a code known to BizError runs its
 * action and returns null, any other code throws DcException, and success deserializes the res
 * node into an AuthorizeListEntity.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AuthorizeListEntity
import okhttp3.Request

internal suspend fun getAuthorizeList(request: Request): AuthorizeListEntity? {
    val response = ApiManager.okHttpClient.newCall(request).execute()
    var result: String? = null
    var dynamicResult: AuthorizeListEntity? = null
    if (response != null) {
        result = response?.body?.string()
    }
    // A null or empty body throws code 501 before any JSON parsing is tried.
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
        // A successful envelope with no res node returns null instead of throwing.
        if (respData == null) {

            dynamicResult = null
        } else {
            var dataJson = resultNode.get("res").toString()
            dynamicResult = JsonUtil.jackson.readValue(dataJson, AuthorizeListTypeRef())
        }
    }
    return dynamicResult
}
