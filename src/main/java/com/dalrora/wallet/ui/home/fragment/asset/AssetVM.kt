/*
 * Loads a wallet's asset list one page at a time and tracks the progress of an import for the
 * asset screen. fetchAssert resets the cursor and posts the first page to firstData. When
 * ReviewHelper.isReview() is true, that page comes from ReviewHelper's mock flow. fetchMore
 * continues from nextKey and posts later pages to moreData. At most one ProgressUpdateTask is
 * held: fetchProgress replaces it, importAgain refreshes it after each successful emission, and
 * clearTask cancels and drops it.
 */
package com.dalrora.wallet.ui.home.fragment.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ReviewHelper

class AssetVM : BaseViewModel() {
    val apiRepository = ApiRepository()
    var walletId: String? = null
    var walletEntity: WalletAccountEntity? = null
    /**
     * Paging cursor from the last page received. fetchAssert clears it to start over, and
     * fetchMore treats null as having no further page.
     */
    var nextKey: Long? = null
    var isSyncing = false

    val firstData = MutableLiveData<List<AssetEntity>>()
    val moreData = MutableLiveData<List<AssetEntity>>()

    var progressUpdateTask: ProgressUpdateTask? = null

    val viewState = SingleLiveEvent<DcException>()

    fun fetchAssert() {
        // Clearing the cursor first makes the request below fetch the first page, so fetchMore
        // never continues from a cursor left by an earlier load.
        this.nextKey = null
        if (ReviewHelper.isReview()) {
            viewModelScope.launch {
                ReviewHelper.mockAssertData().catch {
                    firstData.postValue(arrayListOf())
                    // A first-page failure posts an empty list and also reports the formatted
                    // DcException through viewState as a one-off event.
                    viewState.postValue(it.formatDcEx())
                }.collectLatest {
                    if (it != null) {
                        nextKey = it.nextKey
                        firstData.postValue(it.list)
                    }
                }
            }
        } else{
            viewModelScope.launch {
                apiRepository.assetPage(nextKey, walletId).catch {
                    firstData.postValue(arrayListOf())
                    viewState.postValue(it.formatDcEx())
                }.collectLatest {
                    // A null emission is skipped, so nothing is posted and nextKey stays null.
                    if (it != null) {
                        nextKey = it.nextKey
                        firstData.postValue(it.list)
                    }
                }
            }
        }

    }

    fun fetchMore() {
        viewModelScope.launch {
            // Without a next cursor, or on failure, an empty page ends paging.
            if (nextKey == null) {
                moreData.postValue(listOf())
                return@launch
            }
            apiRepository.assetPage(nextKey, walletId).catch { moreData.postValue(listOf()) }.collectLatest {
                if (it != null) {
                    nextKey = it.nextKey
                    moreData.postValue(it.list)
                }
            }
        }
    }

    fun importAgain() {
        viewModelScope.launch {
            apiRepository.importAgain(walletId).catch {
                toast(it.formatDcEx().msg)
            }.collectLatest {
                // Each successful emission restarts polling on the current progress task; if no
                // task is set, nothing is refreshed.
                progressUpdateTask?.refresh()
            }
        }
    }


    fun fetchProgress(
        walletId: String = "",
        fail: (() -> Unit)? = null,
        success: (() -> Unit)? = null,
        running: ((String) -> Unit)? = null
    ) {
        // Cancelling the old task before replacing it keeps two tasks from polling and firing
        // callbacks at once.
        progressUpdateTask?.cancelRefresh()
        val progressTask = ProgressUpdateTask()
        progressTask.walletId = walletId
        progressTask.duration = 500L
        progressTask.fail = fail
        progressTask.success = success
        progressTask.running = running
        // The task is started before it is stored, so progressUpdateTask only refers to a task
        // that is already running.
        progressTask.refresh()
        this.progressUpdateTask = progressTask
    }

    fun clearTask() {
        progressUpdateTask?.cancelRefresh()
        progressUpdateTask = null
    }

}
