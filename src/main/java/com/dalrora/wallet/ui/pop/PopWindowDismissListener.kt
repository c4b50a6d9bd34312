/*
 * Callback told when a pop-up window is dismissed, given its activity.
 */
package com.dalrora.wallet.ui.pop

import android.app.Activity

interface PopWindowDismissListener {
    fun onWindowDismiss(activity: Activity)
}
