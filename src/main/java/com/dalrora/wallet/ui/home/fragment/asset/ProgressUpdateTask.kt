/*
 * Polls the import progress of walletId on the IO dispatcher and reports through callbacks:
 * running gets the pending message, while success and fail end the polling. refresh cancels any
 * earlier scope before starting a loop that launches one request every duration ms. A failed or
 * successful status, or an error in the flow, cancels the scope and so ends the loop. Callbacks
 * run on IO threads, and walletId is read again for each request.
 */
package com.dalrora.wallet.ui.home.fragment.asset

import com.dalrora.wallet.api.ApiRepository
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ProgressUpdateTask : UpdateTask {

    val apiRepository = ApiRepository()

    private var scope: CoroutineScope? = null

    var walletId: String = ""
    var duration = 5000L
    var running: ((String) -> Unit)? = null
    var success: (() -> Unit)? = null
    var fail: (() -> Unit)? = null


    // Polls the import progress every [duration] ms until it fails or succeeds
    override fun refresh() {
        cancelRefresh()
        scope = CoroutineScope(Dispatchers.IO)
        scope?.launch {
            while (isActive) {
                try {
                    // The request is launched without being awaited, so one that takes longer than
                    // duration can run alongside the next.
                    scope?.launch {
                        apiRepository.importProgress(walletId).catch {
                            fail?.invoke()
                            cancelRefresh()
                        }.collectLatest {
                            if (it?.status == "failed") {
                                fail?.invoke()
                                cancelRefresh()
                            } else if (it?.status == "pending") {
                                running?.invoke(it?.msg.toString())
                            } else if (it?.status == "success") {
                                success?.invoke()
                                cancelRefresh()
                            }
                        }
                    }
                } catch (e: Exception) {
                    cancelRefresh()
                }
                delay(duration)
            }
        }
    }

    /**
     * Cancels the loop and any request still in flight, and does nothing when no scope exists.
     */
    override fun cancelRefresh() {
        scope?.cancel()
        scope = null
    }
}
