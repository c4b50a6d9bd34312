/*
 * Extension that shows a drawable resource in an ImageView tinted one solid color.
 */
package com.dalrora.uikit.widget.ext

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * 对ImageView的扩展
 */
fun ImageView.setSvgColor(@DrawableRes svgResId: Int, @ColorInt color: Int) {
    try {
        setImageResource(svgResId)
        // One color applies to every view state.
        val list = ColorStateList.valueOf(color)
        imageTintList = list
    } catch (e: Exception) {
    }
}
