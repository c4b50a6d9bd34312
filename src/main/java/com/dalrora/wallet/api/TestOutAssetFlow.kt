package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.dalrora.wallet.model.entity.TransferAssetEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Cold flow: each collection sends a new POST and emits one value. The value is null when the
 * server reports an error that BizError maps, or when a successful response carries no "res" field.
 */
fun testOutAsset(
    appid: String,
    chainId: String,
    transferData: TransferAssetEntity,
): Flow<RequestIdEntity?> = flow {
    val url = WalletApi.outAsset
    val bodyMap = hashMapOf(
        "appid" to appid,
        "chain_id" to chainId,
        "transferData" to transferData,
    )
    val headers = HashMap<String, String?>()
    val request = if (verifySet.contains(url)) {
        val builder = Request.Builder()
        for (entry in headers) {
            if (!entry.value.isNullOrEmpty()) {
                builder.addHeader(entry.key, entry.value!!)
            }
        }
        builder.url(url).post(bodyMap.toRequestBody())
        builder.build()
    } else {
        Request.Builder().url(url).post(bodyMap.toRequestBody()).build()
    }
    // NVC 路径检查，结果未被使用
    val path = request.url.encodedPath
    AppConfigManager.appConfig?.NVC?.path?.contains(path)

    // execute() blocks the calling thread, so the call runs on the IO dispatcher.
    val data = withContext(Dispatchers.IO) {
        val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
        // A missing or empty body counts as a server data error, code 501.
        if (body.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        }
        val jsonTree = JsonUtil.jackson.readTree(body)
        if (jsonTree.path("err").asBoolean(false)) {
            val msg = jsonTree.path("msg").asText("请求失败")
            val code = jsonTree.path("code").asInt(500)
            // Codes known to BizError run their action and yield null. Any other code throws with
            // the server's code and message.
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            // With no "res" field, there is no entity to read and the result is null.
            val res = jsonTree["res"]
                ?: return@withContext null
            val result: RequestIdEntity =
                JsonUtil.jackson.readValue(res.toString(), object : TypeReference<RequestIdEntity>() {})
            result
        }
    }
    emit(data)
}
