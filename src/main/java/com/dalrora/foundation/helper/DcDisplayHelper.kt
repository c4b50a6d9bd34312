/*
 * Converts between dp or sp and pixels using the context's display metrics, rounding each result
 * to the nearest whole number.
 */
package com.dalrora.foundation.helper

import android.content.Context

class DcDisplayHelper {
    companion object {
        private fun getDensity(context: Context): Float {
            return context.resources.displayMetrics.density
        }

        /**
         * Unlike density, scaledDensity also reflects the user's font size setting, so sp
         * conversions follow it.
         */
        private fun getFontDensity(context: Context): Float {
            return context.resources.displayMetrics.scaledDensity
        }

        fun dp2px(context: Context, dp: Int): Int {
            val scale = getDensity(context)
            // Adding 0.5 before truncating rounds non-negative values, e.g. 3 dp at density 1.5
            // gives 4.5 + 0.5 = 5 px.
            return (dp * scale + 0.5).toInt()
        }

        fun sp2px(context: Context, sp: Int): Int {
            val scale = getFontDensity(context)
            return (sp * scale + 0.5).toInt()
        }

        fun px2dp(context: Context, px: Int): Int {
            val scale = getDensity(context)
            // Same rounding in reverse, e.g. 5 px at density 1.5 gives 3.33 + 0.5, truncated to 3
            // dp.
            return (px / scale + 0.5).toInt()
        }

        fun px2sp(context: Context, px: Int): Int {
            val scale = getFontDensity(context)
            return (px / scale + 0.5).toInt()
        }
    }
}
