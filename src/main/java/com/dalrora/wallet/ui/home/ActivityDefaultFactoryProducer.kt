/*
 * Returns the activity's default view-model factory, read from the activity at each invocation
 * rather than captured once.
 */
package com.dalrora.wallet.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityDefaultFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
