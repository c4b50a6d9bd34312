package com.dalrora.wallet.ui.wallet.modify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.WalletAccountEntity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.EventRefreshManageWallet

class ModifyRemarkVM : BaseViewModel() {
    /**
     * Must be set before updateRemark is called; its id (sent as an empty string when null) and
     * its updatePush flag go into the request, so only the name changes.
     */
    var walletAccountEntity: WalletAccountEntity? = null   // 修改之前的钱包entity

    private val apiRepository = ApiRepository() // 钱包相关api操作类

    val modifyResult = MutableLiveData<Boolean>()   // 修改是否成功

    // 更新备注信息
    fun updateRemark(walletName: String){
        // While no entity is set, no request is made and modifyResult stays unchanged.
        val accountEntity = walletAccountEntity ?: return
        viewModelScope.launch {
            val updateFlow = apiRepository.updateAccount(
                accountEntity.id ?: "",
                walletName,
                accountEntity.updatePush
            )
            // 请求失败时提示失败原因
            updateFlow.catch { toast(it.formatDcEx().msg) }.collectLatest {
                // 通知钱包管理页刷新
                EventBus.getDefault().post(EventRefreshManageWallet())
                // This runs only for values the flow emits; on an error, catch shows a toast and
                // modifyResult keeps its old value.
                modifyResult.postValue(true)
            }
        }
    }
}
