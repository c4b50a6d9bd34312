/*
 * Holds the state for paging through a collection's assets one detail at a time. The item list
 * comes either from parsing listJson or from apiRepository.assetDetail for contractId, and it is
 * gathered in assetList, which dataList publishes by reference. Each selected item's detail goes
 * through loadDetailInfo, is cached by id in cacheDetail and is pushed to currentEntity. loadMore
 * follows nextKey page by page, appends to assetList and posts only the new page to loadMoreList.
 */
package com.dalrora.wallet.ui.detail.collection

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

class DetailVM : BaseViewModel() {
    var loadMoreComplete = false
    private var isLoadingMore = false
    var totalCount = 0
    var vpPos = 0
    var explicitId: String? = ""
//控制滑动的游标
    var currentPost= 0

    set(value) {
        // Assigning a position loads the detail at that index of dataList, clamped to the last
        // item: with 3 items, currentPost = 5 loads the item at index 2. Nothing is loaded while
        // dataList has no value yet.
        field = value
        when (dataList.value) {
            null -> {

            }
            else -> {
                dataList.value?.let {
                    //数据源中获取id
                    if (value > it.size - 1) {
                        loadDetailInfo(it[it.size - 1].id)
                    } else {
                        loadDetailInfo(it[value].id)
                    }
                }
            }
        }
    }
    var nextKey: String? = ""
    var listJson: String? = ""

    var currentPos: String? = ""

    /**
     * Keyed by asset id, so that a hit lets loadDetailInfo post the entity without a network call.
     */
    var cacheDetail = HashMap<String, AssetEntity>()
    private val apiRepository = ApiRepository()
    val currentEntity = MutableLiveData<AssetEntity>()
    val detailInfoError = SingleLiveEvent<Boolean>()
    val stateLiveData = MutableLiveData<SealViewState>()
    val loadMoreList = MutableLiveData<List<AssetEntity>>()
    val dataList = MutableLiveData<List<AssetEntity>>()
//藏品的id 接口需要外部传入
    var contractId: String? = ""
//钱包Id 接口需要外部传入
    var walletId: String? = ""
    var blockChainId: String? = ""
//    listJson 转化的列表对象
    val assetList = mutableListOf<AssetEntity>()


    /**
     * 获取全部的 藏品列表
     */
    fun fetchBlockchainList() =


            viewModelScope.launch {
                //看获取顺滑的是缓存，还是接口
                if (!listJson.isNullOrEmpty()) {
//                    转化为list对象
                    val types = JsonUtil.jackson.readValue(listJson, object : TypeReference<List<AssetEntity>>() {})

                    assetList.addAll(types)
                    //修改 liveData 的数据源，引用赋值
                    dataList.postValue(assetList)
                    if (types.isNotEmpty()) {
                        //游标超过了数据源
                        if ((currentPos?.toInt() ?: 0) > types.size - 1) {
//                            加载数据源的最后一个
                            loadDetailInfo(types[types.size - 1].id)
                        }
                        else {
                            // Assigning currentPost also runs its setter, which loads a detail
                            // only if dataList already has a value.
                            currentPost = currentPos?.toInt() ?: 0
                            loadDetailInfo(types[currentPost].id)
                        }

                    }

                } else {
                    if (contractId.isNullOrEmpty()) {
                        return@launch
                    }
                    viewModelScope.launch {
                        return@launch apiRepository.assetDetail(contractId!!, walletId, nextKey).catch {
                            stateLiveData.postValue(SealViewState.Error(it.formatDcEx(), null))
                        }.collectLatest {
                            if (it == null) {
                            } else {
                                it.list?.apply {

                                    if (isEmpty()) {
                                        return@collectLatest
                                    }
                                    assetList.addAll(this)
                                    dataList.postValue(assetList)
                                    // Either branch loads the first item of the fetched page,
                                    // whatever currentPost is.
                                    if (currentPost > size - 1) {
//                                    加载的是集合的第一个
                                        loadDetailInfo(this[0].id)
                                    } else {
                                        loadDetailInfo(this[0].id)
                                    }
                                }
                            }
                        }
                    }
                }


            }

    /**
     * 获取详情
     */
    fun loadDetailInfo(id: String?) {
        // A null or empty id posts an Error state with code 500 and skips the lookup.
        if (id.isNullOrEmpty()) {
            stateLiveData.postValue(SealViewState.Error(DcException(500, "id 为空"), null))
            return
        }

        val entity = cacheDetail[id]

        // On a cache miss the detail is fetched. Only non-null results are cached and posted, and
        // a failed flow raises detailInfoError instead.
        if (null == entity) {
            viewModelScope.launch {
                apiRepository.assetDetailInfo(id).catch {
                    detailInfoError.postValue(true)
                }.collectLatest {
                    if (it != null) {
                        cacheDetail[id] = it
                        currentEntity.postValue(it)
                    }
                }
            }
        } else {
            currentEntity.postValue(entity)
        }

    }

    /**
     * 加载更多，通过 nextKey 向 assetList 数据源添加数据
     */
    fun loadMore() {
        if(loadMoreComplete){
            return
        }

        // This stops a second request from starting while one is in flight.
        if (isLoadingMore) return

        // A null or empty nextKey means no further page is known, so nothing is requested.
        if (!nextKey.isNullOrEmpty()){
            isLoadingMore = true
            viewModelScope.launch {
                apiRepository.assetDetail(contractId!!,walletId,nextKey).catch {
                    // Any failure stops every later loadMore call on this view model.
                    loadMoreComplete=true
                }.collectLatest {
                    val list = it?.list
                    // nextKey is replaced on every emission. A missing key becomes null, which
                    // ends paging through the check above.
                    nextKey = it?.nextKey?.toString()
                    if (list.isNullOrEmpty()){
                        return@collectLatest
                    }
                    loadMoreList.postValue(list)
//                    更新数据源
                    list?.let { it1 -> assetList.addAll(it1) }
                }
                // This runs once collectLatest returns after the flow completes, even after an
                // empty page or a caught failure, so the next loadMore can start.
                isLoadingMore = false
            }
        }

    }

}
