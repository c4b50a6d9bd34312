/*
 * Polls transfer-out progress for txHash and blockchainId on an IO scope, passing each status list
 * to running and error messages to fail. refresh loops, launching one request every duration
 * milliseconds. Polling ends when a response lacks an interval, when the flow fails, or when
 * cancelRefresh is called. Set the callbacks and identifiers before calling refresh.
 */
package com.dalrora.wallet.ui.home.fragment.asset

import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.StatusEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// 转出更新
class TransOutUpdateTask : UpdateTask {

    val apiRepository = ApiRepository()
    private var scope: CoroutineScope? = null

    var running: ((ArrayList<StatusEntity>?) -> Unit)? = null // 运行中
    var fail: ((String?) -> Unit)? = null // 失败
    var duration: Long = 200  // 时长

    var txHash: String? = ""
    var blockchainId: String? = ""

    override fun refresh() {
        // Stops any earlier loop first, so only one poller runs.
        cancelRefresh()
        scope = CoroutineScope(Dispatchers.IO)
        scope?.launch {
            while (isActive) {
                try {
                    // This launch does not wait for the request, so slow responses can overlap at
                    // the 200 ms default.
                    scope?.launch {
                        apiRepository.transOutProgress(txHash, blockchainId)
                            .catch {
                                this@TransOutUpdateTask.fail?.invoke(formatDcEx(it).msg)
                                cancelRefresh()
                            }
                            .collectLatest {
                                this@TransOutUpdateTask.running?.invoke(it?.status)
                                // A null interval or a null response means no further poll.
                                // Cancelling the scope also ends the outer while loop.
                                if (it?.interval == null) {  //判断是否有下次时间
                                    cancelRefresh()
                                }
                            }
                    }
                } catch (e: Exception) {
                    fail?.invoke(null)
                    cancelRefresh()
                }
                delay(duration)
            }
        }
    }

    override fun cancelRefresh() {
        // Cancels the loop and any in-flight requests. Nulling the scope lets refresh build a new
        // one and makes repeat calls no-ops.
        scope?.cancel()
        scope = null
    }
}
