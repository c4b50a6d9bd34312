/*
 * Executes the second login request and decodes its response into a UserEntity. Blank bodies and
 * unmapped error codes throw DcException. Mapped error codes invoke their BizError action and
 * yield null, as does a reply lacking "res".
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

suspend fun CoroutineScope.loginPostTwo(request: Request) : UserEntity? {
    val response = ApiManager.okHttpClient.newCall(request).execute()

    val jsonText = response.body?.string()
    if(jsonText.isNullOrEmpty()){
        throw DcException(501,"服务器数据错误")
    }
    val node=JsonUtil.jackson.readTree(jsonText)

    // Absent "err" counts as success because asBoolean falls back to false.
    val error=node.path("err").asBoolean(false)
    if(error){
        val msg=node.path("msg").asText("请求失败")
        val code=node.path("code").asInt(500)
        // A non-null BizError means the code is handled locally, so its action runs and no
        // exception propagates.
        val bizError= BizError.createError(code)
        if(bizError==null){
            throw DcException(code,msg)
        }
        bizError.errorAction?.invoke()
        return null
    }
    val resNode=node["res"]
    if(resNode==null){
        // Without a "res" field there is no user to return.
        return null
    }else{
        // LoginPostTwoTypeRef drives the mapping, and Jackson throws if "res" does not fit it.
        val data: UserEntity = JsonUtil.jackson.readValue(resNode.toString(),LoginPostTwoTypeRef())
        return data
    }
}
