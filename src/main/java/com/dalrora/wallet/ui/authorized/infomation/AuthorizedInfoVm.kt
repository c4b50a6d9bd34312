/*
 * Holds the entered name and identity number and turns them into a repository authentication flow.
 */
package com.dalrora.wallet.ui.authorized.infomation

import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository
import kotlinx.coroutines.flow.Flow

class AuthorizedInfoVm : BaseViewModel() {
    var username: String? = ""
    var identityNum: String? = ""

    private val apiRepository = ApiRepository()

    suspend fun authorize(openid: String?): Flow<Any?> {
        // Both fields must be non-null here, or the assertions throw.
        return apiRepository.authentication(idCard = identityNum!!, name = username!!, openid)
    }
}
