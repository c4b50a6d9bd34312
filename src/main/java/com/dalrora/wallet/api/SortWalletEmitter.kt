/*
 * Posts the given wallet ids as a sort request and emits the decoded reply into the calling flow.
 * The request is built in one of two ways, depending on whether the URL is in verifySet. Either
 * way it is passed to sortWalletRequest on the IO dispatcher, and the returned value is emitted
 * once.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<Any?>.emitSortWallet(walletIds: ArrayList<String>) {
    val url = WalletApi.walletSort
    val params = hashMapOf("walletIds" to walletIds)
    val headers = HashMap<String, String?>()
    // Both branches yield what sortWalletRequest returns; they differ only in copying headers and
    // in which type reference decodes the result.
    val body: Any? = if (url in verifySet) {
        val builder = Request.Builder()
        for ((key, value) in headers) {
            if (!value.isNullOrEmpty()) {
                builder.addHeader(key, value)
            }
        }
        builder.url(url).post(params.toRequestBody())
        val request = builder.build()
        val path = request.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        withContext(Dispatchers.IO) {
            sortWalletRequest(request, SortWalletPost1TypeReference())
        }
    } else {
        val request = Request.Builder().url(url).post(params.toRequestBody()).build()
        val path = request.url.encodedPath
        // NVC path lookup; the result is not used
        AppConfigManager.appConfig?.NVC?.path?.contains(path)
        withContext(Dispatchers.IO) {
            sortWalletRequest(request, SortWalletPost2TypeReference())
        }
    }
    emit(body)
}
