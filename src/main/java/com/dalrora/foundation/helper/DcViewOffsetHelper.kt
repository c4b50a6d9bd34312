package com.dalrora.foundation.helper

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Moves a view by a top/left offset from where its layout put it, and keeps the offset across
 * layouts (call onViewLayout after each layout).
 */
class DcViewOffsetHelper(private val view: View) {

    private var layoutTop = 0
    private var layoutLeft = 0
    var topAndBottomOffset = 0
        private set
    var leftAndRightOffset = 0
        private set

    fun onViewLayout() {
        layoutTop = view.top
        layoutLeft = view.left
        applyOffsets()
    }

    fun setTopAndBottomOffset(offset: Int): Boolean {
        if (topAndBottomOffset == offset) return false
        topAndBottomOffset = offset
        applyOffsets()
        return true
    }

    fun setLeftAndRightOffset(offset: Int): Boolean {
        if (leftAndRightOffset == offset) return false
        leftAndRightOffset = offset
        applyOffsets()
        return true
    }

    private fun applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.top - layoutTop))
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.left - layoutLeft))
    }
}
