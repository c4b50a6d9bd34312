/*
 * Sends an OkHttp request synchronously and turns the JSON envelope into a UserEntity. The
 * envelope is checked in a fixed order: empty body, then the "err" flag, then the "res" payload.
 * Error envelopes either throw DcException or run a BizError action and return null.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.UserEntity
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

suspend fun CoroutineScope.loadUserInfoGet(request: Request) : UserEntity? {
    // execute() blocks the calling thread, which is why the collector wraps this call in
    // withContext(Dispatchers.IO).
    val response = ApiManager.okHttpClient.newCall(request).execute()

    val jsonText = response.body?.string()
    // A null or empty body is reported as code 501 before any parsing is attempted.
    if(jsonText.isNullOrEmpty()){
        throw DcException(501,"服务器数据错误")
    }
    val node=JsonUtil.jackson.readTree(jsonText)

    // path() yields a missing node rather than null, so an absent "err" reads as false.
    val error=node.path("err").asBoolean(false)
    if(error){
        val msg=node.path("msg").asText("请求失败")
        val code=node.path("code").asInt(500)
        val bizError= BizError.createError(code)
        // Codes with no BizError mapping throw, using the server's msg and code, or the defaults
        // here.
        if(bizError==null){
            throw DcException(code,msg)
        }
        bizError.errorAction?.invoke()
        return null
    }
    val resNode=node["res"]
    if(resNode==null){
        // When "res" is absent, the result is read from a "success" text node instead; it is not a UserEntity, so null is returned.
        return JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success")) as? UserEntity
    }else{
        // The payload is written back to text and read with UserEntityTypeRef, so a shape mismatch
        // throws from Jackson.
        val data: UserEntity = JsonUtil.jackson.readValue(resNode.toString(),UserEntityTypeRef())
        return data
    }
}
