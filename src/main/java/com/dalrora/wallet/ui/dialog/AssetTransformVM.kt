/*
 * Sends an asset transfer for the token id, address and SMS code set here, toasting any error and
 * passing the transaction hash to an optional callback.
 */
package com.dalrora.wallet.ui.dialog

import androidx.lifecycle.viewModelScope
import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.net.exception.formatDcEx
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AssetTransformVM: BaseViewModel() {

    private val  apiRepository = ApiRepository()
    var tokenId: String? = "";
    var address: String? = "";
    var smsCode: String? = ""

    fun assetTransform(action: ((String) -> Unit)? = null ) = viewModelScope.launch {
        // Any null or empty field ends the coroutine silently, with no toast and no callback.
        if (tokenId.isNullOrEmpty()) return@launch
        if (address.isNullOrEmpty()) return@launch
        if (smsCode.isNullOrEmpty()) return@launch
        apiRepository.assetTransform(tokenId!!,address!!,smsCode!!)
            .catch {
                toast(it.formatDcEx().msg)
            }
            .collectLatest {
                // A null result still reaches the callback, as the text "null".
                action?.invoke("${it?.txHash}")
            }
    }
}
