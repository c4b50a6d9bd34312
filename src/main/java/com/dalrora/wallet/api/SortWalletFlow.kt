/*
 * Emits, into the calling flow, the result of posting a wallet ID list to the wallet sort
 * endpoint. Both branches send a POST whose body is a map with the single key "walletIds" and run
 * sortWalletPostRequest on the IO dispatcher. Only the branch taken when verifySet contains that
 * endpoint copies the caller's headers. The emitted value may be null, and exceptions from the
 * request reach the collector.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

suspend inline fun FlowCollector<Any?>.sortWalletFlow(walletIds: ArrayList<String>, header: HashMap<String, String>?){
    emit(
        if (verifySet.contains(WalletApi.walletSort)) {
            val params: Map<String, java.io.Serializable> = hashMapOf("walletIds" to walletIds)
            val request = Request.Builder().apply {
                // A null header map adds nothing, and entries with null or empty values are
                // skipped.
                header?.forEach {
                    if (!it.value.isNullOrEmpty()) {
                        addHeader(it.key, it.value)
                    }
                }
            }
                .url(WalletApi.walletSort)
                .post(params.toRequestBody())
                .build()
            // NVC path lookup; the result is not used
            AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)
            withContext(Dispatchers.IO) {
                sortWalletPostRequest(request)
            }

        } else {
            val params: Map<String, java.io.Serializable> = hashMapOf("walletIds" to walletIds)
            val request = Request.Builder().url(WalletApi.walletSort)
                .post(params.toRequestBody())
                .build()
            AppConfigManager.appConfig?.NVC?.path?.contains(request.url.encodedPath)
            withContext(Dispatchers.IO) {
                sortWalletPostRequest(request)
            }
        }
    )


}
