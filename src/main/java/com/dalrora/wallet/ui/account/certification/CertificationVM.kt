/*
 * Runs identity verification for the signed-in user and supplies the data its screen loads.
 * authentication launches in viewModelScope and collects the repository flow; for each emitted
 * result it marks the cached user authenticated, resyncs the user, posts EventIdentityStateRefresh
 * on EventBus, then posts the result to identifySuccess. A failing flow shows a toast with the
 * error message instead, so identifySuccess is not posted. getAuthentication and loadPrivacy
 * return flows that the caller must collect.
 */
package com.dalrora.wallet.ui.account.certification

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.CommonInfoEntity
import com.dalrora.wallet.model.entity.UserIdEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.EventIdentityStateRefresh

class CertificationVM : BaseViewModel() {

    private val apiRepository: ApiRepository = ApiRepository()

    val identifySuccess: SingleLiveEvent<Any> = SingleLiveEvent()

    suspend fun getAuthentication(): Flow<UserIdEntity> = apiRepository.getAuthentication()

    /**
     * 实名认证
     */
    fun authentication(idCard: String, name: String): Job = viewModelScope.launch {
        apiRepository.authentication(idCard, name)
            .catch { toast(it.message.toString()) }
            .collectLatest {
                // With no cached userInfo this assignment is skipped, but the sync, the event and
                // the success post still run.
                DcUserManager.userInfo?.authentication = true
                DcUserManager.asyncUser()
                EventBus.getDefault().post(EventIdentityStateRefresh())
                identifySuccess.postValue(it)
            }
    }

    fun loadPrivacy(): Flow<CommonInfoEntity?> = AppConfigManager.loadCloudUrl(viewModelScope, "userIndentify")

}
