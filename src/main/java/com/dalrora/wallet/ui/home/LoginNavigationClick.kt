/*
 * Click handler that always navigates to the login route, whatever the current login state.
 */
package com.dalrora.wallet.ui.home

import android.view.View
import unnamed.navigationTo

class LoginNavigationClick(private val activity: WalletHomeActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        navigationTo(activity, "/login")
    }

}
