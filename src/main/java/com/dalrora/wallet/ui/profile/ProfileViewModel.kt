/*
 * Forwards the profile screen's logout and quick-auth update calls to an ApiRepository it creates
 * itself.
 */
package com.dalrora.wallet.ui.profile

import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository

class ProfileViewModel : BaseViewModel() {
    val apiRepository = ApiRepository()

    suspend fun logout(action: (() -> Unit)? = null) = apiRepository.logout()

    suspend fun updateOauth(isBind: Boolean) = apiRepository.updateOauth(isBind)
}
