/*
 * Shows a short toast through DcCore.appCoreConfig.toast for an Activity, Fragment or View. The
 * receiver is unused, and null or empty messages are dropped before the call.
 */
package com.dalrora.core.ext

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.dalrora.core.DcCore

/**
 * 统一Toast的调用方式
 */

fun Activity.shortToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    DcCore.appCoreConfig.toast.showShort(msg)
}

fun Fragment.shortToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    DcCore.appCoreConfig.toast.showShort(msg)
}

fun View.shortToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    DcCore.appCoreConfig.toast.showShort(msg)
}
