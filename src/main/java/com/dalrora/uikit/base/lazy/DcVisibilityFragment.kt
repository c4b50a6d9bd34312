package com.dalrora.uikit.base.lazy

import androidx.fragment.app.Fragment

/**
 * Tells when the fragment becomes visible (resumed and not hidden): onVisibleFirst the first time,
 * onVisibleExceptFirst after, onVisible each time, onInvisible when it stops being seen.
 */
open class DcVisibilityFragment : Fragment(), IFragmentVisibility {

    private var visible = false
    private var visibleBefore = false

    override fun isVisibleToUser(): Boolean = visible

    override fun onResume() {
        super.onResume()
        checkVisibility(true)
    }

    override fun onPause() {
        super.onPause()
        checkVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        checkVisibility(!hidden)
    }

    private fun checkVisibility(expected: Boolean) {
        val now = expected && isResumed && !isHidden
        if (now == visible) return
        visible = now
        if (now) {
            if (visibleBefore) onVisibleExceptFirst() else onVisibleFirst()
            visibleBefore = true
            onVisible()
        } else {
            onInvisible()
        }
    }
}
