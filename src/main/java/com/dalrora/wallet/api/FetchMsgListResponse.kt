/*
 * Runs an already-built request and decodes the same err/msg/code/res JSON envelope into a
 * MsgListEntity. execute() blocks the current thread, and no dispatcher switch is made here, so
 * the caller chooses the thread.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.MsgListEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

internal suspend fun CoroutineScope.fetchMsgListResponse(request: Request): MsgListEntity? {
    val resp =
        ApiManager.okHttpClient.newCall(request)
            .execute()
    val result = resp.body?.string()
    return if (!result.isNullOrEmpty()) {
        val rootObj =
            JsonUtil.jackson.readTree(result)
        // The "err" flag defaults to false when it is missing.
        if (rootObj.path("err").asBoolean(false)) {
            val msg =
                rootObj.path("msg")
                    .asText("请求失败")
            val code =
                rootObj.path("code").asInt(500)
            // A recognized code runs its errorAction and returns null; an unrecognized code throws
            // DcException, with code falling back to 500.
            val error = BizError.createError(code)
                ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            val data =
                rootObj.get("res")
            // A missing res gives null.
            if (null == data) {
                null
            } else {
                JsonUtil.jackson.readValue(data.toString(), object :
                    TypeReference<MsgListEntity>() {})
            }
        }
    } else {
        // A null or empty body throws DcException 501 instead of returning null.
        throw DcException(
            501,
            "服务器数据错误"
        )
    }
}
