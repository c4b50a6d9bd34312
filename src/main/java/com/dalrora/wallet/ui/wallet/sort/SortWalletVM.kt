/*
 * Loads wallet accounts into a one-shot LiveData and records their ids in list order, then sends
 * those ids to the repository as the wallet ordering. Run fetchAccountList first, since sortWallet
 * sends whatever cacheIds holds when called.
 */
package com.dalrora.wallet.ui.wallet.sort

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.WalletAccountEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SortWalletVM : BaseViewModel() {

    val firstList: SingleLiveEvent<ArrayList<WalletAccountEntity>> = SingleLiveEvent()
    private val apiRepository: ApiRepository = ApiRepository()
    var cacheIds: ArrayList<String> = arrayListOf()

    fun fetchAccountList(): Job = viewModelScope.launch {
        apiRepository.fetchAccountList().catch {
            // On failure, observers still receive a value, an empty list.
            firstList.postValue(arrayListOf())
        }.collectLatest { list ->
            cacheIds.clear()
            // A null id becomes an empty string, so id positions match list positions; a null list
            // leaves cacheIds empty.
            list?.forEach { cacheIds.add(it.id ?: "") }
            firstList.postValue(list)
        }
    }

    fun sortWallet(): Job = viewModelScope.launch {
        // Failures and results of the sort request are ignored
        apiRepository.sortWallet(cacheIds).catch {
        }.collectLatest {

        }
    }
}
