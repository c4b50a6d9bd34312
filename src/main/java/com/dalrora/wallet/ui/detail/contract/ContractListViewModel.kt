/*
 * Loads a paged list of asset entities for a contract, either through the wallet-address query or
 * the chain-wide query, chosen by type. fetchAssert loads the first page into firstData and
 * reports failures through errorState and viewState. fetchMore loads later pages into moreData,
 * posting an empty list when no cursor remains or the request fails. Each mode keeps its own
 * cursor, taken from each response, and setupData and setAllSeriesFirst fill the parameters the
 * requests read.
 */
package com.dalrora.wallet.ui.detail.contract

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.AssetEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ContractListViewModel : BaseViewModel() {
    val apiRepository = ApiRepository()
    val firstData = MutableLiveData<List<AssetEntity>?>()
    val moreData = MutableLiveData<List<AssetEntity>?>()
    val viewState: SingleLiveEvent<DcException?> = SingleLiveEvent()
    val errorState: SingleLiveEvent<String?> = SingleLiveEvent()

    //分页起始标记
    var nextKey: Long? = null
    /**
     * Cursor for the chain-wide mode, kept apart from nextKey; null means no further page, so
     * fetchMore posts an empty list.
     */
    var allNextKey: Long? = null

    //合约ID
    var contractId: String? = null

    //钱包地址
    var walletAddress: String? = null
    var type: String? = null
    var walletId: String? = null
    var blockchainId: String? = null
    var isSyncing: Boolean = false

    /**
     * Only nextKey is reset here; the chain-wide path clears its own cursor in fetchAllFirst.
     */
    fun fetchAssert() {
        nextKey = null
        if (type == "personal") {
            fetchPersonalList()
        } else {
            fetchAllFirst()
        }
    }

    private fun fetchAllFirst() {
        // Clearing the cursor overrides any value given to setAllSeriesFirst, so the first
        // chain-wide request always starts from the beginning.
        allNextKey = null
        viewModelScope.launch {
            apiRepository.loadAll(blockchainId, contractId, allNextKey)
                .catch {
                    errorState.postValue(it.message)
                    viewState.postValue(formatDcEx(it))
                }
                .collectLatest {
                    // A null response posts nothing, so firstData keeps its old value.
                    it?.let {
                        // Storing the response cursor lets fetchMore continue from here; a
                        // response with nextKey 20 makes the next fetchMore request start at 20.
                        this@ContractListViewModel.allNextKey = it.nextKey
                        firstData.postValue(it.list)
                    }
                }
        }
    }

    /**
     * The cursor arrives as a parameter, and fetchMore passes allNextKey.
     */
    private fun fetchAll(blockchainId: String?, nextKey: Long?, contractId: String?) {
        viewModelScope.launch {
            // Without a next cursor, or on failure, an empty page ends paging.
            if (nextKey == null) {
                moreData.postValue(listOf())
                return@launch
            }
            apiRepository.loadAll(blockchainId, contractId, nextKey)
                .catch {
                    //加载更多失败时不提示
                    moreData.postValue(listOf())
                }
                .collectLatest {
                    it?.let {
                        this@ContractListViewModel.allNextKey = it.nextKey
                        moreData.postValue(it.list)
                    }
                }
        }
    }

    private fun fetchPersonalList() {
        viewModelScope.launch {
            apiRepository.loadContractList(nextKey, walletAddress, contractId)
                .catch {
                    errorState.postValue(it.message)
                    viewState.postValue(formatDcEx(it))
                }
                .collectLatest {
                    it?.let {
                        // A null cursor stored here makes the next loadmorePersonalList post an
                        // empty list without a request.
                        this@ContractListViewModel.nextKey = it.nextKey
                        firstData.postValue(it.list)
                    }
                }
        }
    }

    fun fetchMore() {
        if (type == "personal") {
            loadmorePersonalList()
        } else {
            fetchAll(blockchainId, allNextKey, contractId)
        }
    }

    private fun loadmorePersonalList() {
        viewModelScope.launch {
            // Without a next cursor, or on failure, an empty page ends paging.
            if (nextKey == null) {
                moreData.postValue(listOf())
                return@launch
            }
            apiRepository.loadContractList(nextKey, walletAddress, contractId)
                .catch {
                    //加载更多失败时不提示
                    moreData.postValue(listOf())
                }
                .collectLatest {
                    it?.let {
                        this@ContractListViewModel.nextKey = it.nextKey
                        moreData.postValue(it.list)
                    }
                }
        }
    }

    /**
     * type "personal" selects the wallet-address query, and any other value selects the chain-wide
     * query.
     */
    fun setupData(contractId: String?, walletAddress: String?, type: String) {
        this.contractId = contractId
        this.walletAddress = walletAddress
        this.type = type
    }

    /**
     * fetchAssert clears allNextKey again, so the cursor set here only matters if fetchMore runs
     * before fetchAssert.
     */
    fun setAllSeriesFirst(json: String?, nextKey: Long?, blockchainId: String?, contractId: String?) {
        allNextKey = nextKey
        this.blockchainId = blockchainId
        this.contractId = contractId
    }

}
