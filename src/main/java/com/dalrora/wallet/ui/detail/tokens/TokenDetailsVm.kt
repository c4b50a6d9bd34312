/*
 * Holds the asset list and detail state for a token detail screen. The list comes either from the
 * JSON in listJson or from the repository's first page, accumulates in assetList and is posted
 * through dataList. Choosing a position through currentPost loads that entry's detail, which is
 * cached by tokenId in cacheDetail and posted through currentEntity. loadMore appends further
 * pages using nextKey and posts only each new page through loadMoreList. blockchainId must be set
 * before any repository page load.
 */
package com.dalrora.wallet.ui.detail.tokens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.core.json.JsonUtil
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.uikit.state.viewstate.SealViewState
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.AssetEntity
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TokenDetailsVm : BaseViewModel() {

    private val apiRepository = ApiRepository()
    val currentEntity = MutableLiveData<AssetEntity>()
    val detailInfoError = SingleLiveEvent<Boolean>()
    val stateLiveData: MutableLiveData<SealViewState> = MutableLiveData()

    val loadMoreList = MutableLiveData<MutableList<AssetEntity>>()
    val dataList = MutableLiveData<MutableList<AssetEntity>>()

    var contractAddress: String? = ""
    var tokenId: String? = ""
    var blockchainId: String? = ""
    var nextKey: Long? = null
    var totalCount = 0

    var loadMoreComplete = false
    private var isLoadingMore = false
    val assetList: MutableList<AssetEntity> = mutableListOf()
    var vpPos = 0

    var listJson: String? = ""
    var currentPos: String? = ""
    var tabPos: String? = ""
    /**
     * The setter clamps an index past the end to the last entry, e.g. size 3 and value 5 loads
     * it[2]; it loads nothing while dataList has no value.
     */
    var currentPost = 0
        set(value) {
            // 先赋值，确保currentPost始终被更新
            field = value
            // 检查dataList的值是否存在
            dataList.value?.let {
                // 根据value的值，调整loadDetailInfo的调用
                if (value > it.size - 1) {
                    loadDetailInfo(it[it.size - 1].tokenId)
                } else {
                    loadDetailInfo(it[value].tokenId)
                }
            }
        }


    /**
     * Keyed by tokenId; entries are only added in the shown code, so a detail is fetched at most
     * once after it succeeds.
     */
    var cacheDetail: HashMap<String, AssetEntity> = HashMap()


    fun fetchBlockchainList() = viewModelScope.launch {
        if (!listJson.isNullOrEmpty()) {
            val jacksonValue = JsonUtil.jackson.readValue(
                listJson, object : TypeReference<MutableList<AssetEntity>>() {}
            )
            assetList.addAll(jacksonValue)
            dataList.postValue(assetList)
            // An empty parsed list is still posted to dataList, but no detail is loaded.
            if (jacksonValue.isEmpty()) return@launch

            // A null currentPos selects index 0; "5" with a three-entry list loads index 2.
            currentPost = currentPos?.toInt() ?: 0
            if (currentPost > jacksonValue.size - 1) {
                loadDetailInfo(jacksonValue[jacksonValue.size - 1].tokenId)
            } else {
                loadDetailInfo(jacksonValue[currentPost].tokenId)
            }
            return@launch
        }
        viewModelScope.launch {
            // Starts from the current nextKey, which is null before any page has loaded.
            apiRepository.loadAll(blockchainId!!, contractAddress, nextKey)
                .catch {
                    // A failed first page moves the screen to the error state.
                    stateLiveData.postValue(SealViewState.Error(it.formatDcEx(), null))
                }
                .collectLatest {
                    if (it != null) {
                        val list = it.list
                        nextKey = it.nextKey
                        // An empty page reposts the accumulated list unchanged and loads no
                        // detail.
                        if (list.isNullOrEmpty()) {
                            dataList.postValue(assetList)
                            return@collectLatest
                        }
                        assetList.addAll(list)
                        dataList.postValue(assetList)
                        if (currentPost > list.size - 1) {
                            loadDetailInfo(list[0].tokenId)
                        } else {
                            loadDetailInfo(list[0].tokenId)
                        }
                    }
                }
        }
    }

    /**
     * Empty ids post an error state with code 500. A cache hit reposts the stored entity without a
     * request.
     */
    fun loadDetailInfo(id: String?, isRefreshBanner: Boolean = false) {
        if (id.isNullOrEmpty()) {
            stateLiveData.postValue(SealViewState.Error(DcException(500, "id 为空"), null))
            return
        }
        val assetEntity = cacheDetail[id]
        if (assetEntity == null) {
            viewModelScope.launch {
                apiRepository.seriesDetail(id, blockchainId, contractAddress)
                    .catch {
                    // Detail failures go to detailInfoError; only the page's own first load
                    // (isRefreshBanner) leaves the loading state for the error state.
                    detailInfoError.postValue(true)
                    // Only the page's own first load leaves the loading state for the error state.
                    if (isRefreshBanner) stateLiveData.postValue(SealViewState.Error(it.formatDcEx(), null))
                }.collectLatest {
                        if (it != null) {
                            if (isRefreshBanner) {
                                // Replaces the list with this single entry, independent of
                                // assetList.
                                dataList.postValue(arrayListOf(it))
                            }
                            cacheDetail[id] = it
                            currentEntity.postValue(it)
                        }
                    }
            }
        } else {
            currentEntity.postValue(assetEntity)
        }
    }


    /**
     * Guards stop paging after completion or failure, when no next key exists, or while a request
     * is running.
     */
    fun loadMore() {
        if (loadMoreComplete) return
        if (nextKey == null) return //没有更多
        if (isLoadingMore) return
        isLoadingMore = true
        viewModelScope.launch {
            apiRepository.loadAll(blockchainId!!, contractAddress, nextKey)
                .catch {
                    // Any failure ends paging for this view model instance.
                    loadMoreComplete = true
                }
                .collectLatest {
                    val list = it?.list
                    // A null response clears nextKey, which also blocks later calls.
                    nextKey = it?.nextKey
                    if (list.isNullOrEmpty()) {
                        loadMoreComplete = true
                    } else {
                        // Observers receive only the new page, while assetList keeps every loaded
                        // entry.
                        loadMoreList.postValue(list as MutableList<AssetEntity>)
                        assetList.addAll(list)
                    }
                }
            // Reached after success or after a caught failure, because catch ends the flow
            // normally.
            isLoadingMore = false
        }
    }

}
