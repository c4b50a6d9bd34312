/*
 * Callback contract for reacting to a popup window's dismissal, given an Activity.
 */
package com.dalrora.core.ui.dialog

import android.app.Activity

interface PopWindowDismissListener {
    fun onWindowDismiss(activity: Activity)
}
