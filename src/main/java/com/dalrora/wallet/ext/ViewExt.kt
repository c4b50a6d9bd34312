/*
 * Debounces clicks per view: each listener variant ends in one method that compares the current
 * time with a timestamp stored on the view.
 */
package com.dalrora.wallet.ext

import android.view.View

import com.dalrora.wallet.R
import com.dalrora.wallet.utils.TimeUtils

import java.util.concurrent.TimeUnit

/**
 * The timestamp lives in the view's tag, so each view has its own window, and it is 0 before any
 * accepted click.
 */
private var View.lastClickTimestamp: Long
    get() = getTag(R.id.view_last_click_time) as? Long ?: 0L
    set(value) {
        setTag(R.id.view_last_click_time, value)
    }

/**
 * @param listener 事件
 * @param windowDuration 时间窗口时长，防止短时间内重复触发事件，默认 [1000L]
 * @param unit 时间单位，默认 [TimeUnit.MILLISECONDS]
 */
fun View.setOnShakeProofClickListener(
    listener: View.OnClickListener,
    windowDuration: Long = 1000L,
    unit: TimeUnit = TimeUnit.MILLISECONDS
) {
    setOnClickListener { view ->
        val currentTime = TimeUtils.getCurrentTime()
        // The comparison is strict, and the timestamp changes only when a click is accepted. With
        // a 1000 ms window and a click at 5000, a click at 5800 is dropped and one at 6001 fires.
        if (currentTime - lastClickTimestamp > unit.toMillis(windowDuration)) {
            lastClickTimestamp = currentTime
            listener.onClick(view)
        }
    }
}

/**
 * 设置防抖动(一秒内不能重复点击)点击事件,防止快速连续点击
 */
fun View.setOnShakeClickListener(listener: View.OnClickListener) {
    // Uses the 1000 ms millisecond defaults.
    return setOnShakeProofClickListener(listener)
}

fun View.setOnShakeClickListener(listener: (View) -> Unit) {
    return setOnShakeProofClickListener(View.OnClickListener {
        listener.invoke(it)
    })
}

/**
 * 设置防抖点击事件 默认为1000毫秒
 */
fun View.setOnShakeProofClickListener(listener: View.OnClickListener) {
    return setOnShakeProofClickListener(listener, 1000L)
}

/**
 * @param listener 事件
 * @param windowDuration 时间窗口时长，防止短时间内重复触发事件
 */
fun View.setOnShakeProofClickListener(listener: View.OnClickListener, windowDuration: Long) {
    return setOnShakeProofClickListener(listener, windowDuration, TimeUnit.MILLISECONDS)
}
