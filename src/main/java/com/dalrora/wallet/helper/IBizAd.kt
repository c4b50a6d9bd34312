/*
 * Contract for an ad provider that decides whether an ad is needed, shows it in a container within
 * a lifecycle scope, and handles its dismissal and clicks.
 */
package com.dalrora.wallet.helper

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope

interface IBizAd {

    fun needShowAd(): Boolean

    fun showAd(context: Context, container: ViewGroup, lifecycleScope: LifecycleCoroutineScope)

    fun dismissAd()

    fun startRoute(context: Context)

    fun clickAd(context: Context)

}
