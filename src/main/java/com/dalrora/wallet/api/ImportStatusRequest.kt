/*
 * Runs the import-status HTTP call on the shared ApiManager client and turns its JSON envelope
 * into an ImportStatusEntity. An empty body throws a 501 DcException. A true "err" flag goes to
 * BizError handling. Otherwise the "res" node is mapped through ImportStatusTypeRef.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.ImportStatusEntity
import com.fasterxml.jackson.databind.JsonNode
import okhttp3.Request

internal fun importStatusRequest(request: Request): ImportStatusEntity?  {
    val call = ApiManager.okHttpClient.newCall(request)
    // execute() blocks until the response arrives, so callers need a background thread.
    val response = call.execute()
    
    val body = response.body?.string()
    if (body.isNullOrEmpty()) {
        throw DcException(501,"服务器数据错误")
    } else {
        val root: JsonNode = JsonUtil.jackson.readTree(body)

        root.apply {
            // path() gives a missing node rather than null, so an absent "err" counts as false.
            val err: Boolean = path("err").asBoolean(false)
            if (err) {
                val errMsg: String = root.path("msg").asText("请求失败")
                // A missing or non-numeric code falls back to 500: {"err":true} becomes
                // DcException(500, "请求失败") unless BizError maps 500.
                val errCode: Int = root.path("code").asInt(500)
                val action = BizError.createError(errCode)
                if (action==null) {
                    throw DcException(errCode,errMsg)
                } else {
                    action.errorAction?.invoke()
                }
            } else {
                val resNode: JsonNode? = root.get("res")
                // With no "res" node there is no status, so null is returned.
                return if (resNode == null) {
                    null
                } else {
                    JsonUtil.jackson.readValue(resNode.toString(), ImportStatusTypeRef())
                }

            }
        }
    }
    // 业务错误已交由 errorAction 处理，不返回数据
    return null
}
