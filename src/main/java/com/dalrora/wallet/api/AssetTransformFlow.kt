/*
 * Sends the asset-transform request (token id, address and SMS code) as a POST and emits one
 * StartTransformEntity or null. The request is built first, then executed on the IO dispatcher,
 * where the JSON response is checked for an "err" flag. On error, a code for which
 * BizError.createError returns an error runs that error's action and yields null; any other code
 * throws DcException. On success, the "res" node is bound to StartTransformEntity. Nothing runs
 * until the flow is collected, and each collection emits at most one value.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.StartTransformEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 资产转来请求方法
 */
fun assetTransformFlow(
    tokenId: String,
    address: String,
    smsCode: String
): Flow<StartTransformEntity?> = flow {
    val url = WalletApi.assetTransform
    val params = hashMapOf(
        "tokenId" to tokenId, "address" to address, "smsCode" to smsCode
    )
    val headers = HashMap<String, String?>()
    // For URLs in verifySet, entries from the header map are copied onto the builder, and null or
    // empty values are skipped.
    val request = if (verifySet.contains(url)) {
        val builder = Request.Builder()
        for ((key, value) in headers) {
            if (!value.isNullOrEmpty()) {
                builder.addHeader(key, value!!)
            }
        }
        builder.url(url).post(params.toRequestBody())
        builder.build()
    } else {
        Request.Builder().url(url).post(params.toRequestBody()).build()
    }
    val path = request.url.encodedPath
    // NVC path lookup; the result is not used
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    // The blocking execute() call runs on Dispatchers.IO, and whatever this block returns becomes
    // the emitted value.
    val result = withContext(Dispatchers.IO) {
        val body = ApiManager.okHttpClient.newCall(request).execute().body
        val responseText = body?.string()
        // A missing body or empty text is reported as a server data error with code 501.
        if (responseText.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        }
        val jsonTree = JsonUtil.jackson.readTree(responseText)
        // A missing "err" field defaults to false, so such a response takes the success branch.
        if (jsonTree.path("err").asBoolean(false)) {
            val msg = jsonTree.path("msg").asText("请求失败")
            // Missing fields fall back to "请求失败" and 500, so {"err":true} alone throws
            // DcException(500, "请求失败") unless createError(500) returns an error.
            val code = jsonTree.path("code").asInt(500)
            val error = BizError.createError(code) ?: throw DcException(code, msg)
            error.errorAction?.invoke()
            null
        } else {
            // Without a res field there is no entity, so null is emitted.
            val res = jsonTree["res"]
                ?: return@withContext null
            // The res node is serialized back to text and then bound through a TypeReference.
            val data: StartTransformEntity = JsonUtil.jackson.readValue(
                res.toString(),
                object : TypeReference<StartTransformEntity>() {}
            )
            data
        }
    }
    emit(result)
}
