/*
 * Keeps the black toast style but paints a white rounded background with translucent dark text.
 */
package com.dalrora.uikit.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue

class WhiteToastStyle : BlackToastStyle() {

    override fun getBackgroundDrawable(context: Context): Drawable? {
        return GradientDrawable().apply {
            setColor(Color.WHITE)
            // 20dp is converted to pixels by screen density, e.g. 40px at density 2.0.
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                context.resources.displayMetrics
            )
        }
    }

    override fun getTextColor(context: Context?): Int {
        // The literal is a Long because it exceeds Int range, and toInt keeps the ARGB bits: alpha
        // 0xBB (about 73%) over black.
        return 0xBB000000.toInt()
    }
}
