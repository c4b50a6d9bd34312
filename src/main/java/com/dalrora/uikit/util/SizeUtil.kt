/*
 * Converts between dp or sp and pixels using the context's display metrics, where dp uses density
 * and sp uses scaledDensity, so sp results also follow the user's font scale.
 */
package com.dalrora.uikit.util

import android.content.Context
import kotlin.math.roundToInt

object SizeUtil {
    private fun getDensity(context: Context): Float{
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.density
    }

    private fun getFontDensity(context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.scaledDensity
    }

    fun dp2px(context: Context, dp: Int):Int{
        // Adding 0.5 before toInt() truncation rounds positive results to the nearest pixel, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
        return (dp * getDensity(context) + 0.5).toInt()
    }

    fun sp2px(context: Context, sp:Int): Int{
        return (sp * getFontDensity(context)).roundToInt()
    }

    fun px2dp(context: Context, px: Int): Int{
        return (px / getDensity(context) + 0.5).toInt()
    }

    fun px2sp(context: Context, px: Int): Int{
        return (px / getFontDensity(context)).roundToInt()
    }

}
