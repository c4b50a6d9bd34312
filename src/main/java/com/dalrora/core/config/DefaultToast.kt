/*
 * Default toast: showLong and showShort both call ToastUtils.show alike, passing no duration.
 */
package com.dalrora.core.config

import com.dalrora.uikit.toast.ToastUtils

/**
 * 默认的 Toast.
 */
class DefaultToast : AbsToast() {
    override fun showLong(msg: String) {
        ToastUtils.show(msg)
    }

    override fun showShort(msg: String) {
        ToastUtils.show(msg)
    }
}
