/*
 * Moves the home pager to the chosen indicator position without a page-change animation.
 */
package com.dalrora.wallet.ui.home

class IndicatorPageSelector(private val activity: WalletHomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.vb.vpHome.setCurrentItem(position, false)
    }

}
