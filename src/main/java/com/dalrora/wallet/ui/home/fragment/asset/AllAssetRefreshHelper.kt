/*
 * Process-wide mutable flag, false by default, held in a singleton object.
 */
package com.dalrora.wallet.ui.home.fragment.asset

object AllAssetRefreshHelper {
    var isNeedRefresh = false
}
