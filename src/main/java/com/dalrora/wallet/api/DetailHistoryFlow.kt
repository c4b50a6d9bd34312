/*
 * Fetches one page of transaction history as a single-value Flow. The non-null filters are
 * appended to WalletApi.detailHistory as a query string, and detailHistoryGet runs on
 * Dispatchers.IO.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * 查询交易历史（动态/交易记录）
 * @param blockchainId 链ID
 * @param contractAddress 合约地址
 * @param tokenId 代币ID
 * @param nextKey 下一页key（可选）
 */
fun detailHistoryFlow(
    blockchainId: String?,
    contractAddress: String?,
    tokenId: String?,
    nextKey: Long?
) = flow {
    var url = WalletApi.detailHistory
    val queryParams = hashMapOf<String, Any?>(
        "blockchainId" to blockchainId,
        "contractAddress" to contractAddress,
        "tokenId" to tokenId,
        "nextKey" to nextKey
    )
    if (queryParams.isNotEmpty()) {
        val sb = StringBuilder()
        // Only non-null filters are written, each as key=value followed by &. With only
        // blockchainId=1 and nextKey=20 set, sb holds those two pairs plus a trailing &, in
        // HashMap iteration order.
        queryParams.forEach { (k, v) ->
            if (v != null) sb.append(k).append("=").append(v.toString()).append("&")
        }
        if (sb.isNotEmpty()) {
            // dropLast(1) strips the trailing &. When every filter is null, sb stays empty and the
            // bare URL is used.
            url += "?" + sb.dropLast(1)
        }
    }
    val req = Request.Builder().url(url).get().build()
    val path = req.url.encodedPath
    if (AppConfigManager.getAppConfig()?.NVC?.path?.contains(path) == true) {
    }
    val result = withContext(Dispatchers.IO) { detailHistoryGet(req) }
    emit(result)
}
