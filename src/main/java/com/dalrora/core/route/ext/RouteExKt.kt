/*
 * Starts route navigation from an Activity or Fragment by wrapping the uri in a DcUriRequest. It
 * also turns relative paths into full links on the scheme host.
 */
@file:JvmName("RouteExKt")

package com.dalrora.core.route.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.dalrora.core.DcCore
import com.dalrora.core.route.DcUriRequest

/**
 * navigation扩展函数
 */

fun Activity.navigation(uri: String) {
    DcUriRequest(this,uri).start()
}

/**
 * Lets Java callers use a static navigationOf(activity, uri).
 */
@JvmName("navigationOf")
fun navigation(activity: Activity, uri: String) = activity.navigation(uri)


fun Fragment.navigation(uri: String) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    DcUriRequest(requireContext(),uri).start()
}

fun String.toLink():String{
    val host=DcCore.appCoreConfig.schemeConfig.schemeHost
    // The host is read on each call. Both "trade/x" and "/trade/x" become host + "/trade/x".
    return  if (this.startsWith("/")) "$host$this" else "$host/$this"
}
