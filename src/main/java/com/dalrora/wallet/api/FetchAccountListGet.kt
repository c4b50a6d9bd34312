/*
 * Executes a prepared request on the calling thread and decodes the envelope's res into a list of
 * WalletAccountEntity. Error replies either throw DcException or run a BizError action and return
 * null, while a success reply always returns a list.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import okhttp3.Request
import java.util.ArrayList

fun fetchAccountListGet(request: Request): ArrayList<WalletAccountEntity>? {
    val okHttpClient = ApiManager.okHttpClient
    val response = okHttpClient.newCall(request).execute()
    val body = response.body
    var jsonStr: String? = null
    if (body != null) {
        jsonStr = body.string()
    }
    // This check covers both a null body and an empty string, so readTree never sees blank input.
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
        when (resNode) {
            // A missing res becomes an empty list read from an empty array node, so a success
            // reply is never null.
            null -> {
                val nodeFactory: JsonNodeFactory = JsonNodeFactory.instance
                return JsonUtil.jackson.readerFor(object : TypeReference<ArrayList<WalletAccountEntity>>() {})
                    .readValue<ArrayList<WalletAccountEntity>>(nodeFactory.arrayNode())
            }

            else -> return JsonUtil.jackson.readValue(
                resNode.toString(),
                object : TypeReference<ArrayList<WalletAccountEntity>>() {})
        }
    }
    // This line is only reached after a BizError action runs, since both arms of the when return.
    return null
}
