/*
 * Runs the first login request on the calling thread and maps its JSON envelope to a UserEntity.
 * Empty bodies and unmapped "err" codes throw DcException. Mapped codes run their errorAction and
 * return null. A "res" payload is parsed with LoginPostOneTypeRef.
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

suspend fun CoroutineScope.loginPostOne(request: Request) : UserEntity? {
    val response = ApiManager.okHttpClient.newCall(request).execute()

    val jsonText = response.body?.string()
    if(jsonText.isNullOrEmpty()){
        throw DcException(501,"服务器数据错误")
    }
    val node=JsonUtil.jackson.readTree(jsonText)

    // A missing or non-boolean "err" defaults to false, and the response is then treated as
    // success.
    val error=node.path("err").asBoolean(false)
    if(error){
        val msg=node.path("msg").asText("请求失败")
        val code=node.path("code").asInt(500)
        val bizError= BizError.createError(code)
        // When createError finds no handler for this code, the failure surfaces as an exception
        // instead of a null result.
        if(bizError==null){
            throw DcException(code,msg)
        }
        bizError.errorAction?.invoke()
        return null
    }
    val resNode=node["res"]
    if(resNode==null){
        // With no "res" field the value read from a "success" text node is not a UserEntity, so null is returned.
        return JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success")) as? UserEntity
    }else{
        // "res" is serialized back to a string before typed parsing, so any JSON node shape is
        // accepted up to Jackson's mapping.
        val data: UserEntity = JsonUtil.jackson.readValue(resNode.toString(),LoginPostOneTypeRef())
        return data
    }
}
