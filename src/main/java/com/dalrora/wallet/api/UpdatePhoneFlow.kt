/*
 * Sends the new phone number and SMS code as a form POST to WalletApi.updatePhone and emits the
 * single parsed result, as a cold Flow that does nothing until it is collected. Whether that URL
 * is in verifySet decides if postUpdatePhone1 or postUpdatePhone executes the request.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 修改换手机号
 */
fun updatePhoneFlow(phone: String, smsCode: String): Flow<Any?> {
    return flow {
        val url = WalletApi.updatePhone
        val bodyForm = HashMap<String, String>()
        bodyForm["phone"] = phone
        bodyForm["smsCode"] = smsCode
        val hasHeader = verifySet.contains(url)
        val request = if (hasHeader) {
            val headerParams: HashMap<String, String> = HashMap()
            val builder: Request.Builder = Request.Builder().apply {
                headerParams.forEach { (key, value) ->
                    if (value.isNotEmpty()) {
                        this.addHeader(key, value)
                    }
                }
            }
            builder.url(url).post(bodyForm.toRequestBody()).build()
        } else {
            Request.Builder().url(url).post(bodyForm.toRequestBody()).build()
        }

        val requestUrl = request.url.encodedPath
        val appConfig = AppConfigManager.appConfig
        val res = appConfig?.NVC?.path?.contains(requestUrl) ?: false
        // The blocking send runs on Dispatchers.IO, but emit stays outside withContext because a
        // flow must emit in its collector's context; emitting inside would throw
        // IllegalStateException.
        val result = withContext(Dispatchers.IO) {
            if (hasHeader) {
                postUpdatePhone1(request)
            } else {
                postUpdatePhone(request)
            }
        }
        emit(result)
    }
}
