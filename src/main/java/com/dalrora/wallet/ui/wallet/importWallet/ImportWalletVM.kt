/*
 * Holds the import screen's choices and sends one import request through ApiRepository. A
 * successful result is posted to importSuccess, and a failure is shown as a toast.
 */
package com.dalrora.wallet.ui.wallet.importWallet

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.model.entity.BlockChainEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ImportWalletVM : BaseViewModel() {
    private val apiRepository = ApiRepository()

    val importSuccess = SingleLiveEvent<Any>()

    var lineId: String? = null

    var lineMsg: BlockChainEntity? = null

    var importType: CreateType = CreateType.LeadIn

    /**
     * Returns the launched Job, so the caller can cancel or await it.
     */
    fun importWallet(
        blockchainId: String,
        walletAddress: String?,
        privateKey: String?,
        walletName: String
    ): Job = viewModelScope.launch {
        // A null or empty address or key is sent as null, never as an empty string.
        apiRepository.importWallet(
            blockchainId,
            if (walletAddress.isNullOrEmpty()) null else walletAddress,
            if (privateKey.isNullOrEmpty()) null else privateKey,
            walletName
        ).catch {
            // If the error has no message, toString turns the null into the text "null".
            toast(it.message.toString())
        }.collectLatest {
            importSuccess.postValue(it)
        }
    }
}
