/*
 * Forwards ViewPager page events to a MagicIndicator so the indicator follows scrolling and
 * selection.
 */
package com.dalrora.wallet.ext

import androidx.viewpager.widget.ViewPager

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * @param action 绑定页面切换时候的回调
 */
 fun ViewPager.bindIndicator(magicIndicator: MagicIndicator, action: ((Int) -> Unit)? = null) {
     // The listener is added, not replaced, so binding the same pager twice forwards every event
     // twice.
     addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Scroll offsets are passed through as they are, so the indicator can animate between
            // pages.
            magicIndicator.onPageScrolled(
                position,
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageSelected(position: Int) {
            // The callback runs before the indicator updates, with the page index.
            action?.invoke(position)
            magicIndicator.onPageSelected(position)
        }

        // Passes the scroll state through unchanged.
        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }

    })
}
