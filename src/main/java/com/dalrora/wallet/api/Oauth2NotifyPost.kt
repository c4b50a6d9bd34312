/*
 * Runs a prepared request and decodes the "res" part of the JSON reply into a NotifySuccessEntity.
 * execute() blocks the thread that calls it, because no dispatcher switch is made here. The same
 * error rules hold as in oauth2IdentifySuccess: an empty body throws code 501, and a reply with
 * "err" true runs a BizError action or throws DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.NotifySuccessEntity
import okhttp3.Request

internal fun oauth2NotifyPost(request: Request): NotifySuccessEntity? {

    return ApiManager.okHttpClient.newCall(request)
        .execute()
        .body
        ?.string()
        .apply {
            if (this.isNullOrEmpty()) {
                throw DcException(
                    code = 501,
                    message = "服务器数据错误"
                )
            }
        }?.run {
            ApiManager.let {
                val node = JsonUtil.jackson.readTree(this@run)
                if (node.path("err").asBoolean(false)) {
                    val msg = node.path("msg").asText("请求失败")
                    val code = node.path("code").asInt(500)
                    val error = BizError.createError(code) ?: throw DcException(code, msg)
                    error.errorAction?.invoke()
                    null
                } else {
                    val jsonNode = node.get("res")
                    // Unlike oauth2IdentifySuccess, a missing "res" returns null, so a null result
                    // can mean either this case or a handled business error.
                    if (jsonNode == null) {
                        null
                    } else {
                        JsonUtil.jackson.readValue(jsonNode.toString(), Oauth2NotifyTypeReference())
                    }
                }
            }
        }

}
