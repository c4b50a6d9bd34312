package com.dalrora.uikit.widget

import android.graphics.Typeface
import com.dalrora.foundation.DcFoundation

/**
 * The icon font of IconTextView, loaded once from assets/iconfont.ttf; without it the default
 * typeface.
 */
object TypefaceHUtil {

    private var iconFont: Typeface? = null

    fun getIconFontTypeface(): Typeface = iconFont ?: try {
        Typeface.createFromAsset(DcFoundation.applicationContext.assets, "iconfont.ttf")
    } catch (e: Exception) {
        Typeface.DEFAULT
    }.also { iconFont = it }
}
