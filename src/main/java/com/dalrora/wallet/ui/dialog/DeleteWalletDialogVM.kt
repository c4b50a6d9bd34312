/*
 * Deletes the account named by accountId after SMS verification. Errors from the repository flow
 * become a toast, and each emitted value is passed to observers as a one-shot deleteSuccess event.
 */
package com.dalrora.wallet.ui.dialog

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class DeleteWalletDialogVM : BaseViewModel() {
    private val apiRepository = ApiRepository()
    /**
     * Must be assigned before deleteAccount is called, since it is read when the request is made.
     */
    var accountId = ""
    val deleteSuccess = SingleLiveEvent<Any>()


    fun deleteAccount(smsCode: String): Job = viewModelScope.launch {
        apiRepository.deleteAccount(accountId, smsCode)
            .catch { e ->
                toast(e.message.toString())
            }
            .collectLatest {
                // The launched Job is returned, so a caller can cancel a pending deletion.
                deleteSuccess.postValue(it)
            }
    }

}
