/*
 * Builds a GET request for the wallet group list, hands it to getWalletManageList on the IO
 * dispatcher and emits that single result to the collector.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

internal fun fetchWalletAccountFlow() = flow {
    var url = WalletApi.walletGroupList
    val maps = hashMapOf<String, Any?>()
    // Non-null map entries would become a query string, e.g. {a=1, b=null} gives "?a=1"; dropLast
    // removes the trailing "&".
    if (maps.isNotEmpty()) {
        val list = StringBuilder()
        maps.entries.forEach {
            val next = it
            if (next.value != null) {
                list.append(next.key).append("=").append(next.value).append("&")
            }
        }
        if (list.isNotEmpty()) {
            url = (url + "?" + list.dropLast(1))
        }
    }
    val request = Request.Builder().url(url).get().build()
    val path = request.url.encodedPath
    // The NVC path lookup has no effect on the request
    AppConfigManager.appConfig?.NVC?.path?.contains(path)
    val result = withContext(Dispatchers.IO) {
        getWalletManageList(request)
    }
    emit(result)
}
