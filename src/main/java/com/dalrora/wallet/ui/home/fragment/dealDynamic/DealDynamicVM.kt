/*
 * Fetches pages of DealDynamicEntity for walletId through ApiRepository and posts each page to
 * one-shot LiveData events. loadFirst clears the cursor and feeds firstData. loadMore sends the
 * nextKey left by the previous response and feeds moreData. Because both methods share nextKey,
 * loadMore can only fetch after a successful loadFirst.
 */
package com.dalrora.wallet.ui.home.fragment.dealDynamic

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class DealDynamicVM : BaseViewModel() {

    var walletEntity: WalletAccountEntity? = null

    val apiRepository = ApiRepository()

    val firstData = SingleLiveEvent<ArrayList<DealDynamicEntity>?>()

    val moreData = SingleLiveEvent<ArrayList<DealDynamicEntity>?>()

    //加载更多所必须的参数
    var nextKey: Long? = null

    var walletId: String? = ""

    //加载首页的数据
    fun loadFirst() {
        // Clearing the cursor makes the request start from the first page and discards any paging
        // state from earlier loads.
        nextKey = null
        viewModelScope.launch {
            apiRepository.fetchDealDynamic(walletId, nextKey)
                .catch {
                    // A failure posts an empty list rather than null, and nextKey keeps its
                    // cleared value.
                    firstData.postValue(arrayListOf())
                }.collectLatest {
                    firstData.postValue(it?.list)
                    // A null response or null nextKey leaves the cursor null, so the next loadMore
                    // posts an empty page.
                    nextKey = it?.nextKey
                }
        }
    }

    //加载更多
    fun loadMore() {
        viewModelScope.launch {
            // Without a next cursor, or on failure, an empty page ends paging.
            if (nextKey == null) {
                moreData.postValue(arrayListOf())
                return@launch
            }
            apiRepository.fetchDealDynamic(walletId, nextKey)
                .catch {
                    moreData.postValue(arrayListOf())
                }.collectLatest {
                    moreData.postValue(it?.list)
                    nextKey = it?.nextKey
                }
        }
    }

}
