/*
 * Builds a GET request for the OATH wallet list and returns a cold flow that emits one parsed
 * result each time it is collected. getOathWalletList reads the msg/res/err/code envelope. An
 * empty body or an unrecognized error code throws DcException. A recognized business error runs
 * its action and yields null. Otherwise res is decoded into the entity list.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun fetchOathWalletListFlow(blockchainId:String?): Flow<ArrayList<WalletAccountEntity>?> = flow {
    var url = WalletApi.oathWalletList
    val params = hashMapOf("blockchainId" to blockchainId)
    // 拼接非空的查询参数
    if (params.isNotEmpty()) {
        val query = StringBuilder()
        params.forEach { (key, value) ->
            if (value != null) {
                // Only non-null values are appended, so a null blockchainId leaves the query
                // empty.
                query.append(key).append("=").append(value.toString()).append("&")
            }
        }
        if (query.isNotEmpty()) {
            // dropLast(1) strips the trailing "&", so blockchainId "eth" gives
            // "?blockchainId=eth". An empty query adds no "?".
            url = url + "?" + query.dropLast(1)
        }
    }
    val request = Request.Builder()
        .url(url)
        .get()
        .build()
    AppConfigManager.appConfig?.NVC?.let { path ->
        path.path?.contains(request.url.encodedPath)
    }
    // withContext moves the blocking execute onto the IO dispatcher, so collecting from the main
    // thread does not block it.
    emit(withContext(Dispatchers.IO) { getOathWalletList(request) })
}

/**
 * 主体结构：
 * msg:String
 * res
 * err:Bool
 * code:Int
 */
@Throws(DcException::class)
private fun getOathWalletList(request: Request): ArrayList<WalletAccountEntity>? {
    val body = ApiManager.okHttpClient.newCall(request).execute().body?.string()
    // A missing body and "" both throw code 501 before any parsing.
    if (body.isNullOrEmpty()) {
        throw DcException(501, "服务器数据错误")
    }
    val jsonTree = JsonUtil.jackson.readTree(body)
    // A missing err field counts as success. When err is true, a missing code falls back to 500
    // and a missing msg falls back to the default text.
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
    // An absent res field yields null rather than an empty list.
    return if (result == null) {
        null
    } else {
        JsonUtil.jackson.readValue(result.toString(), object :
            TypeReference<ArrayList<WalletAccountEntity>>() {})
    }
}
