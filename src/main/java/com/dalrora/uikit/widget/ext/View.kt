/*
 * visual toggles INVISIBLE, keeping layout space; hide toggles GONE, freeing it.
 */
package com.dalrora.uikit.widget.ext

import android.view.View

fun View.visual(isVis: Boolean = true) {
    if (isVis) {
        visibility = View.VISIBLE
    } else {
        visibility = View.INVISIBLE
    }
}

/**
 * Called with no argument it sets GONE.
 */
fun View.hide(willHide: Boolean = true) {
    if (willHide) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
    }
}
