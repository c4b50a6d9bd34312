/*
 * Converts between dp, sp and pixels in two ways. The .dp, .SP and .sp properties call
 * TypedValue.applyDimension with the system-wide display metrics. The *2px and px2* properties
 * read DcCore.application's display metrics instead, so DcCore must be set up before they run.
 * They scale by density or scaledDensity and then add 0.5f without truncating, so results stay
 * fractional.
 */
package com.dalrora.core.ext

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue

import com.dalrora.core.DcCore

/**
 * dp to px  | 获得dp的值，在Int中
 * EG: 5.dp = 5.toFloat().dp
 */
val Int.dp: Float
    get() {
        // applyDimension multiplies by density for dip; for example, 5.dp at density 3.0 gives
        // 15f.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(), Resources.getSystem().displayMetrics
        )
    }

/**
 * sp units scale by scaledDensity, which follows the user's font size setting.
 */
val Int.SP: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(),
        Resources.getSystem().getDisplayMetrics()
    )
/**
 * dp to px | 获得dp的值：在float中
 */
val Float.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this, Resources.getSystem().displayMetrics
        )
    }
/**
 * sp to px
 */
val Float.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, this,
            Resources.getSystem().getDisplayMetrics()
        )
    }
/**
 * dp to px | 获得dp的值：在Double中
 */
@get:SuppressLint("Range")
val Double.dp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            toFloat(), Resources.getSystem().displayMetrics
        )
    }
/**
 * dp to px
 */
val Float.dp2px: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        // For example, 10f.dp2px at density 2.0 gives 20.5f, because the 0.5 is added and never
        // rounded away.
        return this * dm.density + 0.5f
    }
val Int.dp2px: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this * dm.density + 0.5f
    }
/**
 * px to dp
 */
val Float.px2dp: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        // For example, 45 px at density 3.0 gives 15.5f, since 0.5 is added after dividing.
        return this / dm.density + 0.5f
    }
val Int.px2dp: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this / dm.density + 0.5f
    }
/**
 * sp to px
 */
val Float.sp2px: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this * dm.scaledDensity + 0.5f
    }
val Int.sp2px: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this * dm.scaledDensity + 0.5f
    }
/**
 * px to sp
 */
val Float.px2sp: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this / dm.scaledDensity + 0.5f
    }
val Int.px2sp: Float
    get() {
        val dm = DcCore.application.resources.displayMetrics
        return this / dm.scaledDensity + 0.5f
    }
