/*
 * Builds a GET request for the home config URL and fetches it on Dispatchers.IO. It then emits the
 * single HomeConfigEntity into the collecting flow.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.HomeConfigEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<HomeConfigEntity>.emitConfigHome() {
    val baseUrl = WalletApi.configHome
    // The map is created empty here, so queryStr is "" and requestUrl equals baseUrl. With
    // entries, non-null values join as key=value pairs: {a=1, b=null} gives ?a=1.
    val queryStr = HashMap<String, Any?>().run {
        if (isNotEmpty()) {
            val builder = StringBuilder()
            forEach { (key: String, value: Any?) ->
                if (value != null) {
                    builder.append(key).append("=").append(value.toString()).append("&")
                }
            }
            if (builder.isNotEmpty()) "?" + builder.dropLast(1) else ""
        } else ""
    }
    val requestUrl: String = baseUrl + queryStr

    val request = Request.Builder().url(requestUrl).get().build()

    val mPathStr = request.url.encodedPath
    val nvc = AppConfigManager.getAppConfig()?.NVC
    val pathArray = nvc?.path
    // 匹配结果未被使用
    pathArray?.contains(mPathStr)

    // 真实的网络请求
    val result = withContext(Dispatchers.IO) {
        (configHomeCall(request)!!)
    }

    // Emits once per collection. A null from configHomeCall fails at the !! with
    // NullPointerException before this emit.
    emit(result)
}
