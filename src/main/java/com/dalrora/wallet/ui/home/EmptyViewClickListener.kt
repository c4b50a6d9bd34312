package com.dalrora.wallet.ui.home

import android.view.View

/**
 * Stateless, so one shared instance serves every view that must swallow clicks.
 */
object EmptyViewClickListener : (View) -> Unit{
    override fun invoke(view: View) {
        // Click is intentionally ignored
    }

}
