/*
 * Toggles visibility, with INVISIBLE keeping layout space and GONE freeing it, and renders a view
 * into a bitmap.
 */
package com.dalrora.core.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

fun View.visual(isVis: Boolean = true) {
    visibility = if (isVis) View.VISIBLE else View.INVISIBLE
}

fun View.hide(willHide: Boolean = true) {
    visibility = if (willHide) View.GONE else View.VISIBLE
}

// call forms with the view as the first argument
@JvmName("visualView")
fun visual(view: View, isVis: Boolean = true) = view.visual(isVis)

@JvmName("hideView")
fun hide(view: View, willHide: Boolean = true) = view.hide(willHide)

/**
 * view转成Bitmap
 * @return Bitmap
 */
fun View.transform2Bitmap(): Bitmap {
    // Needs a positive width and height, so call this after layout; RGB_565 drops alpha.
    val mLDrawingCache = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    val mLCanvas = Canvas(mLDrawingCache)
    // Shifts by the scroll offset so the visible area maps to the bitmap origin.
    mLCanvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(mLCanvas)
    return mLDrawingCache
}
