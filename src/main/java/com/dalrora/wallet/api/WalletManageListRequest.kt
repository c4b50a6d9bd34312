/*
 * Parses a wallet management list response synchronously on the calling thread, using the
 * msg/res/err/code envelope. An empty body or an unrecognized error code throws DcException. A
 * recognized business error runs its action and returns null.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.WalletManageEntity
import com.fasterxml.jackson.core.type.TypeReference
import okhttp3.Request

/**
 * 主体结构：
 * msg:String
 * res
 * err:Bool
 * code:Int
 */
@Suppress("UNCHECKED_CAST")
@Throws(DcException::class)
internal fun getWalletManageList(request: Request): ArrayList<WalletManageEntity>? {
    // execute() blocks until the response arrives, so callers must invoke this off the main
    // thread.
    val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    if (body.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val jsonTree = JsonUtil.jackson.readTree(body)
    // err defaults to false, so a body without that field is treated as success. code defaults to
    // 500 and msg to the fallback text.
    if (jsonTree.path("err").asBoolean(false)) {
        val errorMsg = jsonTree.path("msg").asText("请求失败")
        val errorCode = jsonTree.path("code").asInt(500)
        val bizError = BizError.createError(errorCode)
        if (bizError != null) {
            bizError.errorAction?.invoke()
            return null   //上面已识别错误 这里返回null
        } else {
            throw DcException(errorCode, errorMsg)
        }
    }

    val result = jsonTree.get("res")
    return if (result == null) {
        // An absent res field yields an empty list, so callers need no null check in that case.
        ArrayList()
    } else {
        JsonUtil.jackson.readValue(result.toString(), object :
            TypeReference<ArrayList<WalletManageEntity>>() {})
    }
}
