/*
 * Toast style that builds a centred 14sp TextView, white by default, on a translucent black
 * rounded background. Subclasses can override the background and text-colour hooks.
 */
package com.dalrora.uikit.toast.style

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * Dark rounded toast with white text.
 */
open class BlackToastStyle : IToastStyle<TextView> {

    override fun createView(context: Context): TextView {
        val padding = dp(context, 12f).toInt()
        return TextView(context).apply {
            // ToastUtils looks up this id to place the text.
            id = android.R.id.message
            gravity = Gravity.CENTER
            setTextColor(getTextColor(context))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // The padding is 24dp left and right and 12dp top and bottom.
            setPadding(padding * 2, padding, padding * 2, padding)
            background = getBackgroundDrawable(context)
        }
    }

    open fun getBackgroundDrawable(context: Context): Drawable? {
        return GradientDrawable().apply {
            // Alpha 0xB3 (179/255) makes the black about 70% opaque.
            setColor(0xB3000000.toInt())
            cornerRadius = dp(context, 10f)
        }
    }

    open fun getTextColor(context: Context?): Int {
        return Color.WHITE
    }

    /**
     * Converts dp to pixels with the display density; for example, 10dp is 30px at density 3.
     */
    private fun dp(context: Context, value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)
}
