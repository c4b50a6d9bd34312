/*
 * Loads the wallet account list and saves account edits through ApiRepository, publishing results
 * as one-shot events; each call runs in viewModelScope and returns its Job.
 */
package com.dalrora.wallet.ui.wallet.manage

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.WalletManageEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageWalletVM : BaseViewModel() {

    private val apiRepository: ApiRepository = ApiRepository()

    /**
     * A failed fetch still posts here, so an observer of this event gets a list whether or not the
     * request succeeds.
     */
    val firstList = SingleLiveEvent<ArrayList<WalletManageEntity>>()
    val updateSuccess = SingleLiveEvent<Any>()
    fun fetchWalletAccount(): Job {
        return viewModelScope.launch {
            apiRepository.fetchWalletAccount()
                .catch {
                    // An error posts an empty list rather than leaving observers waiting for a
                    // value.
                    firstList.postValue(arrayListOf())
                }
                .collectLatest {
                    firstList.postValue(it)
                }
        }
    }

    fun updateAccount(
        id: String,
        walletName: String?,
        updatePush: Boolean?,
        refreshItem: () -> Unit,
    ): Job {
        return viewModelScope.launch {
            // On failure the server's message is shown; the row keeps its saved state and
            // updateSuccess is not posted.
            apiRepository.updateAccount(
                id, walletName, updatePush
            ).catch {
                toast(it.formatDcEx().msg)
            }.collectLatest {
                // refreshItem runs directly in the coroutine, while postValue delivers later on
                // the main thread, so the row updates before updateSuccess observers run.
                refreshItem()
                updateSuccess.postValue(it)
            }
        }
    }
}
