/*
 * Sends the import-wallet request on the shared ApiManager client and reads the same err/msg/code
 * envelope as the status call. When "res" is absent it returns the string "success" instead of
 * null. Otherwise it maps "res" through ImportWalletTypeRef.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request

internal fun importWalletRequest(request: Request): Any?  {
    val call = ApiManager.okHttpClient.newCall(request)
    val response = call.execute()
    val body = response.body?.string()
    if (body.isNullOrEmpty()) {
        throw DcException(501,"服务器数据错误")
    } else {
        val root: JsonNode = JsonUtil.jackson.readTree(body)

        root.apply {
            val err: Boolean = path("err").asBoolean(false)
            if (err) {
                val errMsg: String = root.path("msg").asText("请求失败")
                val errCode: Int = root.path("code").asInt(500)
                // A code known to BizError runs its errorAction, if there is one, and then falls
                // through to the final null. An unknown code throws DcException with the server's
                // message.
                BizError.createError(errCode)?.also {
                 it.errorAction?.invoke()
                }?:run {
                   throw  DcException(errCode,errMsg)
                }
            } else {
                val resNode: JsonNode? = root.get("res")
                resNode?:run {
                    // Reading a text node as Any gives the plain String "success".
                    return JsonUtil.jackson.readerFor(Any::class.java).readValue(JsonNodeFactory.instance.textNode("success"))
                }
                return JsonUtil.jackson.readValue(resNode.toString(), ImportWalletTypeRef())
            }
        }
    }
    // 业务错误已交由 errorAction 处理，不返回数据
    return null
}
