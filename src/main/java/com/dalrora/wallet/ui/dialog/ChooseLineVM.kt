/*
 * Loads the blockchain list for the current type and publishes it through firstList.
 * fetchBlockchainList runs in viewModelScope, so the request is cancelled when the view model is
 * cleared. If the flow fails, the error is logged and an empty list is posted, so firstList gets a
 * value either way.
 */
package com.dalrora.wallet.ui.dialog

import androidx.lifecycle.viewModelScope
import com.dalrora.foundation.log.DcLogger
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.BlockChainEntity
import com.dalrora.wallet.ui.wallet.importWallet.CreateType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChooseLineVM : BaseViewModel() {

    private val apiRepository = ApiRepository()

    val firstList = SingleLiveEvent<ArrayList<BlockChainEntity>>()

    /**
     * Read when fetchBlockchainList starts, so set it before calling that method.
     */
    var type = CreateType.LeadIn

    fun fetchBlockchainList(): Job = viewModelScope.launch {
        apiRepository.loadBlockChainList(type.type).catch { e ->
            DcLogger.e("error", e.message)
            firstList.postValue(arrayListOf())
        }.collectLatest {
            firstList.postValue(it)
        }
    }
}
