/*
 * Routes a click by login state: logged-in users get tvTip passed to visual(false) and go to the
 * message list; others go to the login route.
 */
package com.dalrora.wallet.ui.home

import android.view.View
import com.dalrora.core.ext.visual
import com.dalrora.wallet.databinding.ActivityWalletHomeBinding
import com.dalrora.wallet.manager.DcUserManager
import unnamed.navigationTo

class MessageListClick(private val binding: ActivityWalletHomeBinding, private val activity: WalletHomeActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (DcUserManager.hasLogin) {
            binding.tvTip.visual(false)
            navigationTo(activity, "/message/list")
        } else {
            navigationTo(activity, "/login")
        }
    }
}
