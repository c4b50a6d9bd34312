/*
 * Sends a new phone number and its SMS code through the API repository, toasts any error's
 * message, and posts each emitted result to updateSuccess for observers.
 */
package com.dalrora.wallet.ui.account.modifyMobile

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ModifyMobileVM : BaseViewModel() {
    private val apiRepository = ApiRepository()
    val updateSuccess = SingleLiveEvent<Any>()
    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; the
     * returned Job lets callers cancel or await it.
     */
    fun updatePhone(phone:String,smsCode:String) = viewModelScope.launch {
        apiRepository.updatePhone(phone,smsCode)
            .catch {
                toast(it.message.toString())
            }
            .collectLatest {
                updateSuccess.postValue(it)
            }
    }
}
