/*
 * Holds the dialog's view-model state: isKey marks which export row was tapped last, and is true
 * by default.
 */
package com.dalrora.wallet.ui.dialog

import com.dalrora.uikit.base.BaseViewModel
import com.dalrora.wallet.api.ApiRepository

class ManageWalletDialogVM : BaseViewModel() {
    private val apiRepository:ApiRepository = ApiRepository()
    var isKey:Boolean = true

}
