package com.dalrora.wallet.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

object SizeUtils {

    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Screen width in px; read both as width and as getWidth(). */
    val width: Int
        @JvmName("width") get() = getWidth()

    fun getWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** Height of the whole screen in px, status and navigation bars included. */
    @Suppress("DEPRECATION")
    fun getAllScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        wm.defaultDisplay.getRealSize(point)
        return point.y
    }
}
