/*
 * Covers a view with a shimmering placeholder layout. Each helper has at most one overlay, held in
 * shimmer until hideSkeletonLoading stops the animation and removes it.
 */
package com.dalrora.wallet.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dalrora.wallet.databinding.LayoutShimmerBinding

/**
 * Lays a shimmering placeholder layout over a view until the content has loaded.
 */
class SkeletonHelper {

    private var shimmer: LayoutShimmerBinding? = null

    fun showSkeletonLoading(view: View, @LayoutRes layoutId: Int) {
        // Removes any earlier overlay first, so that only one exists.
        hideSkeletonLoading()
        // The overlay goes into the view's parent, or into the view itself when it has no parent
        // but is a ViewGroup. Otherwise nothing is shown.
        val parent = view.parent as? ViewGroup ?: view as? ViewGroup ?: return
        val inflater = LayoutInflater.from(view.context)
        shimmer = LayoutShimmerBinding.inflate(inflater, parent, false).also {
            // The placeholder is inflated into the shimmer root, which is then added at full size
            // on top of the parent's other children.
            inflater.inflate(layoutId, it.root, true)
            parent.addView(it.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            it.root.startShimmerAnimation()
        }
    }

    fun hideSkeletonLoading() {
        shimmer?.root?.let {
            it.stopShimmerAnimation()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        shimmer = null
    }
}
