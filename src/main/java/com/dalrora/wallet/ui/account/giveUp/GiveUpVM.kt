/*
 * Sends the account cancellation request and turns each value the flow emits into a one-shot
 * isSuccess event for the activity.
 */
package com.dalrora.wallet.ui.account.giveUp

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GiveUpVM:BaseViewModel() {
    private val apiRepository = ApiRepository()
    val isSuccess = SingleLiveEvent<String>()

    /**
     * Each call launches a new coroutine, so confirming twice starts two requests; the returned
     * Job lets a caller cancel one.
     */
    fun cancelAccount(): Job = viewModelScope.launch{
        apiRepository.cancelAccount().catch {
            // errors are ignored; no success event is posted
        }.collectLatest {
            isSuccess.postValue(it)
        }
    }

}
