/*
 * Holds the state that the login fragments share and exposes the calls that log the user in.
 * fragmentLiveData signals a move to the code step, and login sends whatever mobileNumber holds
 * when it is called.
 */
package com.dalrora.wallet.ui.login

import androidx.lifecycle.MutableLiveData
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.model.entity.AssetStateEntity
import com.dalrora.wallet.model.entity.UserEntity
import kotlinx.coroutines.flow.Flow

class LoginViewModel : BaseViewModel() {
    var carryMobile = false
    var isAuthorize = false
    var showAutoShowCaptcher = false
    var authorizedType = ""
    var mobileNumber = ""
        set(value) {
            // This is set on every assignment, even an empty one.
            showAutoShowCaptcher = true
            field = value
        }
    private val apiRepository = ApiRepository()

    val fragmentLiveData = MutableLiveData<Int>()

    fun switchCodeFragment() {
        // postValue lets this be called from any thread.
        fragmentLiveData.postValue(1)
    }

    fun login(code: String, deviceId: String): Flow<UserEntity> =
        apiRepository.login(mobileNumber, deviceId, code)

    suspend fun loadWalletInfo(): Flow<AssetStateEntity> = apiRepository.loadHomeInfo()
}
