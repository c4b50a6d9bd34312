/*
 * Builds a login request from a device id and a mobile number with its SMS code, posts it to
 * WalletApi.login through the shared OkHttp client, and turns the JSON reply into a UserEntity.
 * Membership of WalletApi.login in verifySet picks one of two request-building branches. Each
 * branch then runs the same blocking call on Dispatchers.IO and parses the reply in the same way.
 * A reply flagged "err" either runs BizError's action for its code or throws DcException.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.UserEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Emits exactly one value per collection: the parsed user, or null when the server flags an error
 * that BizError handles or sends no "res". The request is sent anew on every collect.
 */
internal fun loginFlow(deviceId: String, mobileNumber: String, code: String) = flow<UserEntity?> {
    // The number is sent twice: with +86 prefixed as the id (13800000000 becomes +8613800000000)
    // and bare as mobile, with zone fixed to +86. The whole nested map is serialized by
    // toRequestBody.
    val params = hashMapOf(
        Pair("deviceId", deviceId),
        Pair("authData", hashMapOf(
            Pair("sms", hashMapOf(
                Pair("id", "+86${mobileNumber}"),
                Pair("code", code),
                Pair("zone", "+86"),
                Pair("mobile", mobileNumber)
            ))
        ))
    )
    val headers = HashMap<String, String?>()
    val resp = if (verifySet.contains(WalletApi.login)) {
        val builder = Request.Builder()
        headers.forEach {
            if (!it.value.isNullOrEmpty()) {
                builder.addHeader(it.key, it.value!!)
            }
        }
        builder.url(WalletApi.login).post(params.toRequestBody())
        val request = builder.build()
        val path = request.url.encodedPath
        // The result of the NVC path lookup is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        val resStr = withContext(Dispatchers.IO) {
            // execute() blocks, so it must stay inside withContext(Dispatchers.IO). A network
            // failure is thrown to the collector, while a non-success status still has its body
            // parsed.
            val body = ApiManager.okHttpClient.newCall(request).execute().body
            val bodyStr = body?.string()
            // A null or empty body counts as a server data error with code 501.
            if (bodyStr.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val jsonTree = JsonUtil.jackson.readTree(bodyStr)
            // A missing or non-boolean "err" reads as false, so the reply is treated as a success.
            // When "err" is true, "code" defaults to 500 and "msg" to a fixed text.
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("请求失败")
                val errCode = jsonTree.path("code").asInt(500)
                // A code BizError recognises runs its errorAction and yields null. Any other code
                // is thrown as DcException, so the flow ends without emitting.
                val error = BizError.createError(errCode) ?: throw DcException(errCode, msg)
                error.errorAction?.invoke()
                null
            } else {
                // Without "res", the flow emits null.
                val res = jsonTree["res"]
                    ?: return@withContext null
                // "res" is written back to text and read again as UserEntity, so a shape Jackson
                // cannot map throws instead of emitting null.
                val data: UserEntity = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<UserEntity>() {})
                data
            }
        }
        resStr
    } else {
        val request = Request.Builder().url(WalletApi.login).post(params.toRequestBody()).build()
        val path = request.url.encodedPath
        // The result of the NVC path lookup is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        val resStr = withContext(Dispatchers.IO) {
            val body = ApiManager.okHttpClient.newCall(request).execute().body
            val bodyStr = body?.string()
            if (bodyStr.isNullOrEmpty()) {
                throw DcException(501, "服务器数据错误")
            }
            val jsonTree = JsonUtil.jackson.readTree(bodyStr)
            if (jsonTree.path("err").asBoolean(false)) {
                val msg = jsonTree.path("msg").asText("请求失败")
                val errCode = jsonTree.path("code").asInt(500)
                val error = BizError.createError(errCode) ?: throw DcException(errCode, msg)
                error.errorAction?.invoke()
                null
            } else {
                val res = jsonTree["res"]
                    ?: return@withContext null
                val data: UserEntity = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<UserEntity>() {})
                data
            }
        }

        resStr
    }
    emit(resp)
}
