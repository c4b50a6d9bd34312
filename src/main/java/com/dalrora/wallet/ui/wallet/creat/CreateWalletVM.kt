/*
 * Creates a wallet through ApiRepository and reports the result through two one-shot events.
 * createWallet launches a coroutine in viewModelScope and collects the repository's flow. Each
 * emitted value goes to createSuccess as a string. A failure goes to createFail and is also shown
 * as a toast. The optional callback runs when the flow finishes, whether it succeeded or failed.
 */
package com.dalrora.wallet.ui.wallet.creat

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.liveData.SingleLiveEvent
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.net.exception.formatDcEx
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CreateWalletVM: BaseViewModel() {

    var lineId: String? = null //行Id
    private val apiRepository = ApiRepository() //接口
    var mobileNumber = ""   //手机号码
    val createSuccess = SingleLiveEvent<String>() //创建成功
    val createFail = SingleLiveEvent<String>()    //创建失败


    //创建钱包
    fun createWallet(
        blockchainId: String,walletName: String,
        confirmAble: (() -> Unit)? = null
    ): Job = viewModelScope.launch{
            // The returned Job lets a caller cancel the request; viewModelScope also cancels it
            // when the ViewModel is cleared.
            apiRepository.createWallet(blockchainId, walletName)
                .catch {
                    // it.message can be null, so createFail observers may receive null.
                    createFail.postValue(it.message)
                    toast(it.formatDcEx().msg)
                }.onCompletion {
                    // onCompletion comes after catch, so this callback runs on success, on a
                    // caught failure and on cancellation.
                    confirmAble?.invoke()
                }.collectLatest {
                    createSuccess.postValue(it.toString())
                }
        }

}
