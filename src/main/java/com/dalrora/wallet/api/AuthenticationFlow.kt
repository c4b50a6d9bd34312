/*
 * Emits, from a cold flow, the decoded result of POSTing idCard, name and openid to the
 * authentication URL. URLs in verifySet are sent through a builder that copies the non-empty
 * headers and then authPostWithHeaders; any other URL goes to authPost.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import kotlinx.coroutines.flow.flow
import okhttp3.Request

    //外部有身份id&姓名的接口
    internal fun authenticationFlow(
        idCard: String?, name: String?, openid: String?
    ) = flow {
        val url = WalletApi.authentication
        val body = hashMapOf<String, Any?>(
            "idCard" to idCard, "name" to name, "openid" to openid
        )
        val headers: MutableMap<String, String?> = HashMap()

        // The branch depends on the whole URL string being present in verifySet.
        val response = if (verifySet.contains(url)) {
            val builder = Request.Builder()
            for ((key, value) in headers) {
                if (!value.isNullOrEmpty()) {
                    builder.addHeader(key, value)
                }
            }
            builder.url(url).post(body.toRequestBody())
            val request = builder.build()
            val path = request.url.encodedPath
            // 查询NVC路径（结果未使用）
            AppConfigManager.appConfig?.NVC?.path?.contains(path)
            request.authPostWithHeaders()
        } else {
            val request = Request.Builder().url(url).post(body.toRequestBody()).build()
            val path = request.url.encodedPath
            // 查询NVC路径（结果未使用）
            AppConfigManager.appConfig?.NVC?.path?.contains(path)
            request.authPost()
        }
        // Nothing is sent until the flow is collected; each collection sends a new request, and
        // errors thrown by the call reach the collector.
        emit(response)
    }
