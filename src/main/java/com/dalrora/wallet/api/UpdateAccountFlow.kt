/*
 * Posts the wallet id, name and push flag, and emits the reply once, doing the work on
 * Dispatchers.IO off the collector's thread. verifySet picks one of two branches to build the
 * request. Each branch hands it to a parser, updateAccountPost1 or updateAccountPost2, and the
 * shown code of both handles the reply the same way. Their return value is what the flow emits,
 * including null after a business error action.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

import okhttp3.Request

// 更新钱包名称与推送设置
fun updateAccountFlow(
    id :  String?,
    walletName :  String?,
    updatePush :  Boolean?
    ) = flow<Any?> {
    val response = withContext(Dispatchers.IO) {
        val url = WalletApi.walletUpdate
        val paramsMap = hashMapOf<String, Any?>().apply {
              this["id"] = id
              this["walletName"] = walletName
              this["updatePush"] = updatePush
        }
        val headerMap =hashMapOf<String, String?>()
        // Only urls in verifySet take this branch, which copies non-empty header values onto the
        // builder before it sets the POST body.
        if (verifySet.contains(url)) {
            val req = Request.Builder()
            headerMap.forEach { entry ->
               entry.value?.let {
                if (it.isNotEmpty()) {
                req.addHeader(entry.key, it)
              }
              }
            }
            req.url(url).post(paramsMap.toRequestBody())
            val request = req.build()
            val path = request.url.encodedPath
            val nVCVerify = AppConfigManager.appConfig?.NVC?.path?.contains(path)

        return@withContext updateAccountPost1(request)
                    } else {
            val request = Request.Builder().url(url).post(paramsMap.toRequestBody()).build()
            val path = request.url.encodedPath
            val nVCVerify = AppConfigManager.appConfig?.NVC?.path?.contains(path)
        return@withContext updateAccountPost2(request)
                    }
    }
    emit(response)
}
