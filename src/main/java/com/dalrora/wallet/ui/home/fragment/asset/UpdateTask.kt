/*
 * Contract for starting and stopping a repeating refresh job.
 */
package com.dalrora.wallet.ui.home.fragment.asset

/**
 * 刷新任务接口
 */
interface UpdateTask {
    fun refresh()
    fun cancelRefresh()
}
