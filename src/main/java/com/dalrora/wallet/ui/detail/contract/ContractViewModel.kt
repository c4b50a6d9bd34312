/*
 * Holds the contract-detail screen's state: setupData stores the contract and wallet identifiers,
 * then loadContractDetail queries ApiRepository with them and posts each result to the
 * seriesDetail LiveData for observers.
 */
package com.dalrora.wallet.ui.detail.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.SeriesDetailEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class ContractViewModel : BaseViewModel() {


    val seriesDetail = MutableLiveData<SeriesDetailEntity>()

    val apiRepository = ApiRepository()

    var nextKey: Long? = null
    var totalCount: String? = "0"
    var contractId: String? = null
    var walletAddress: String? = null
    var walletId: String? = null

    /**
     * Call setupData first, or null address and contract id reach the repository; the coroutine is
     * cancelled with the ViewModel.
     */
    fun loadContractDetail() {
        viewModelScope.launch {
            apiRepository.loadContractDetail(walletAddress, contractId)
                .catch {
                    // Errors are only logged, so on failure seriesDetail keeps its previous value.
                    Timber.e(it.formatDcEx().message)
                }
                .collectLatest {
                    Timber.d(it.toString())
                    seriesDetail.postValue(it)
                }
        }
    }

    fun setupData(contractId: String?, walletAddress: String?, walletId: String?) {
        this.contractId = contractId
        this.walletAddress = walletAddress
        this.walletId = walletId
    }
}
