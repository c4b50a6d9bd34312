/*
 * Returns the activity's view-model store when invoked, so view models are scoped to that
 * activity.
 */
package com.dalrora.wallet.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
