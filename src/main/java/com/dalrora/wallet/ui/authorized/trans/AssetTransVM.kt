package com.dalrora.wallet.ui.authorized.trans

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetTransVM : BaseViewModel() {

    private val apiRepository = ApiRepository()

    /**
     * Sends the user's accept or refuse choice for a request id to the API repository. The empty
     * catch swallows flow errors, so success runs only for values the flow emits, and
     * collectLatest cancels a running callback when a newer value arrives. The returned Job is
     * cancelled along with viewModelScope.
     */
    fun transferConfirm(requestId: String?, isAgreed: Boolean?, success: (() -> Unit)? = null): Job {
        return viewModelScope.launch {
            apiRepository.transferConfirm(requestId, isAgreed)
                .catch { }
                .collectLatest {
                    success?.invoke()
                }
        }
    }
}
