/*
 * Describes a named bridge module whose context is held weakly; it counts as attached only while
 * that context is alive.
 */
package com.dalrora.core.bridge.bridge

import android.content.Context
import java.lang.ref.WeakReference

/**
 * @desc 桥接模块接口
 */
interface IBridgeModule {

    var bridge: IJsBridge?

    var context: WeakReference<Context>?

    fun moduleName(): String

    fun isAttach(): Boolean {
        return context?.get() != null
    }

    fun release() {
        context = null
    }
}
