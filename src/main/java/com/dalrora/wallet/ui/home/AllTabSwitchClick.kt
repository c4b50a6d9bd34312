/*
 * Only for a logged-in user, moves the home pager to page 0 and posts 0 to the view model's
 * all-tab event; otherwise the click does nothing.
 */
package com.dalrora.wallet.ui.home

import android.view.View
import com.dalrora.wallet.databinding.ActivityWalletHomeBinding
import com.dalrora.wallet.manager.DcUserManager

class AllTabSwitchClick(
    private val binding: ActivityWalletHomeBinding,
    private val activity: WalletHomeActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!DcUserManager.hasLogin) return

        try {
            binding.vpHome.setCurrentItem(0)
            activity.vm.swithAllTab.postValue(0)
        } catch (e: Exception) {

        }
    }

}
