package com.dalrora.wallet.ui.authorized.wallet

import androidx.lifecycle.viewModelScope

import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.model.entity.WalletAccountEntity

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AuthorizedAccountVM : BaseViewModel() {
    private val apiRepository =
        ApiRepository()
    var historyWallet: WalletAccountEntity? = null
    var selectItem = 0

    suspend fun loadListByBlockId(chainBlockId: String?): Flow<ArrayList<WalletAccountEntity>> {
        return apiRepository.fetchOathWalletList(chainBlockId)
    }

    fun authConfirm(
        requestId: String?,
        isAgreed: Boolean?,
        success: (() -> Unit)? = null
    ): Job = viewModelScope.launch {
        apiRepository.authConfirm(requestId, isAgreed)
            .catch {
                // Errors are ignored; success is only called when a result is emitted
            }.collectLatest {
                success?.invoke()
            }
    }
}
