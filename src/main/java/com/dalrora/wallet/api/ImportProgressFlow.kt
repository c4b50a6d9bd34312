/*
 * Follows the same request pipeline as the re-import flow, aimed at WalletApi.importProgress. It
 * builds a walletId query URL, makes a GET request, passes it to importStatusRequest and emits one
 * ImportStatusEntity or null per collection. importStatusRequest throws DcException on empty
 * bodies and on business errors that have no handler, so those failures reach the collector as
 * exceptions.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.ImportStatusEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Request

/** 按 walletId 查询导入进度，并发射结果 */
internal fun importProgressFlow(walletId:String) =
    flow {
        var task: suspend () -> ImportStatusEntity? = getTask@ {

            val __urlPath = WalletApi.importProgress
            val __querys: HashMap<String, Any> =
                hashMapOf(
                    "walletId" to walletId,
                )

            var __tmpUrl = __urlPath
            if (__querys.isNotEmpty()) {
                val __s =
                    StringBuilder()
                        .apply {
                            __querys.entries.map {
                                when(it.value) {
                                    null -> this
                                    else -> append("${it.key}=${it.value}&")
                                }
                            }
                        }
                        .dropLast(1)

                // This is empty only if no pair was appended, and in that case the URL gets no "?"
                // at all.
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


            // True only when AppConfigManager has an NVC path that contains this request's encoded
            // path. A null config or a null path yields false.
            val __NeedNvc: Boolean = (__NVC_PATH?.contains(__ACCESS_PATH) == true)


            
            val __todo: suspend () -> ImportStatusEntity? = {
                        importStatusRequest(__request)
                }
            

            when (__NeedNvc) {
                true -> withContext(Dispatchers.IO) { __todo() }

                else -> __todo.invoke()
            }
        }
        // Because this switches to IO, the direct branch above also runs on IO.
        emit(withContext(Dispatchers.IO) { task() })
    }
