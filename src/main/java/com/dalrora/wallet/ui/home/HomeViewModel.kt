/*
 * Holds home-screen state and loads asset data: loadHomeInfo collects the repository flow in the
 * view-model scope, caches each result and posts it to observers.
 */
package com.dalrora.wallet.ui.home

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.model.entity.AssetStateEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    var cacheHomeData: AssetStateEntity? = null
    var walletAddress = ""

    var type = ""
    var currentSelectId: String? = "all"

    private val apiRepository = ApiRepository()

    val swithAllTab = SingleLiveEvent<Int>()

    val assetCard = SingleLiveEvent<AssetStateEntity>()

    val finishRefresh = SingleLiveEvent<Boolean>()

    fun loadHomeInfo() {
        viewModelScope.launch {
            apiRepository.loadHomeInfo()
                .catch {
                    // On failure only finishRefresh is posted; cacheHomeData keeps its previous
                    // value.
                    finishRefresh.postValue(true)
                }
                .collectLatest {
                    // Each emission ends the refresh, then caches and publishes the data;
                    // collectLatest cancels a still-running block when a newer value arrives.
                    finishRefresh.postValue(true)
                    cacheHomeData = it
                    assetCard.postValue(it)
                }
        }
    }
}
