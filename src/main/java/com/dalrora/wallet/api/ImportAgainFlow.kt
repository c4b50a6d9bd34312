/*
 * Builds a GET request to WalletApi.importAgain with the walletId as a query string, passes it to
 * importAgainRequest and emits the single result. Nothing runs until the flow is collected. The
 * whole task is wrapped in withContext(Dispatchers.IO) before emit, so the blocking call stays off
 * the collector's thread. The NVC check compares the configured path with the request path, but
 * both branches end up running on the IO dispatcher.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/** 按 walletId 请求重新导入，并发射返回结果 */
internal fun importAgainFlow(walletId:String) =
    flow {
        var task: suspend () -> Any? = getTask@ {

            val __urlPath = WalletApi.importAgain
            val __querys: HashMap<String, Any> =
                hashMapOf(
                    "walletId" to walletId,
                )

            var __tmpUrl = __urlPath
            if (__querys.isNotEmpty()) {
                val __s =
                    StringBuilder()
                        .apply {
                            // Each non-null pair is appended with a trailing "&": walletId=w1
                            // gives "walletId=w1&". dropLast(1) then removes the final "&", so the
                            // URL becomes importAgain?walletId=w1.
                            __querys.entries.map {
                                when(it.value) {
                                    null -> this
                                    else -> append("${it.key}=${it.value}&")
                                }
                            }
                        }
                        .dropLast(1)

                if (__s.isNotEmpty()) {
                    __tmpUrl += "?$__s"
                }
            }
            val __request: Request =
                Request.Builder().url(__tmpUrl)
                    .get()
                    
                    .build()

            val __ACCESS_PATH = __request.url.encodedPath
            val __NVC_PATH = AppConfigManager.appConfig?.NVC?.path


            val __NeedNvc: Boolean = (__NVC_PATH?.contains(__ACCESS_PATH) == true)


            
            val __todo: suspend () -> Any? = {
                        importAgainRequest(__request)
                }
            

            when (__NeedNvc) {
                true -> withContext(Dispatchers.IO) { __todo() }

                else -> __todo.invoke()
            }
        }
        emit(withContext(Dispatchers.IO) { task() })
    }
