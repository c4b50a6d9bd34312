/*
 * Pages through a token's transaction history, filtered by chain, contract and token id, and
 * exposes each page as a one-shot event. loadFirst clears the cursor and posts the first page to
 * firstList, while loadMore sends the stored cursor and posts the next page to moreList. Both
 * share nextKey, so loadMore posts only an empty list until loadFirst has stored a cursor.
 */
package com.dalrora.wallet.ui.detail.tokens.fragment

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.DealDynamicEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 历史交易VM
 */

class DetailHistoryVM : BaseViewModel() {



    private val apiRepository = ApiRepository()

    /**
     * Paging cursor from the latest response; null means nothing has been loaded yet or there is
     * no further page.
     */
    var nextKey: Long? = null

    val firstList = SingleLiveEvent<ArrayList<DealDynamicEntity>?>()
    val moreList = SingleLiveEvent<ArrayList<DealDynamicEntity>?>()
    val errorState = SingleLiveEvent<String?>()

    //链ID
    var blockchainId:String? = null
    //合约地址
    var contractAddress:String? = null
    //TOKENID
    var tokenId:String? = null

    fun loadFirst(): Job = viewModelScope.launch {
        // Cleared first so the first page is requested without a cursor.
        nextKey = null
        apiRepository.detailHistory(
            this@DetailHistoryVM.blockchainId,
            this@DetailHistoryVM.contractAddress,
            this@DetailHistoryVM.tokenId,
            this@DetailHistoryVM.nextKey
        )
            .catch {
                errorState.postValue(it.message.toString())
            }.collectLatest {
                firstList.postValue(it?.list)
                // Saved for loadMore; a null response or missing key ends paging.
                nextKey = it?.nextKey
            }
    }



    fun loadMore(): Job = viewModelScope.launch {
        // With no cursor, an empty list is posted without a request, so the UI can end its
        // load-more state.
        if (this@DetailHistoryVM.nextKey == null) {
            moreList.postValue(ArrayList())
            return@launch
        }
        apiRepository.detailHistory(
            this@DetailHistoryVM.blockchainId,
            this@DetailHistoryVM.contractAddress,
            this@DetailHistoryVM.tokenId,
            this@DetailHistoryVM.nextKey
        )
            .catch {
                // 加载更多失败时结束加载更多
                moreList.postValue(ArrayList())
            }.collectLatest {
                // Errors in this request post an empty list instead of setting errorState.
                moreList.postValue(it?.list)
                nextKey = it?.nextKey
            }
    }
}
