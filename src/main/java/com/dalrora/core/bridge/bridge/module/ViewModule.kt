/*
 * Bridge module named "view". Each annotated method reads its parameters from the event's params
 * map, hands them to the delegate, and answers success through the bridge. Values of the wrong
 * JSON type become null through safe casts, so every delegate call must accept null.
 */
package com.dalrora.core.bridge.bridge.module

import android.content.Context
import com.dalrora.core.bridge.bridge.IBridgeModule
import com.dalrora.core.bridge.bridge.IJsBridge
import com.dalrora.core.bridge.bridge.XBridgeMethod
import com.dalrora.core.bridge.bridge.delegate.IViewModuleDelegate
import com.dalrora.core.bridge.bridge.entity.BridgeEvent
import java.lang.ref.WeakReference

/**
 * H5 drives the native page: status bar font, title bar, loading, toast, close, right text.
 */
class ViewModule(
    private val delegate: IViewModuleDelegate,
    override var context: WeakReference<Context>?,
    override var bridge: IJsBridge?
) : IBridgeModule {

    override fun moduleName(): String {
        return "view"
    }

    /**
     * Null when params is absent or lacks the key.
     */
    private fun BridgeEvent.param(key: String) = params?.get(key)

    /**
     * Sends code "0" with null data. Nothing is sent when no bridge is set.
     */
    private fun answer(event: BridgeEvent) {
        bridge?.let { event.toResponse().success(null)?.send(it) }
    }

    @XBridgeMethod
    fun updateStatusFont(event: BridgeEvent) {
        // For example, {"darkTheme":"true"} sent as a string yields null, not true.
        delegate.updateStatusFont(event.param("darkTheme") as? Boolean)
        answer(event)
    }

    @XBridgeMethod
    fun setTitleBar(event: BridgeEvent) {
        delegate.setTitleBar(event.param("needHidden") as? Boolean, event.param("backBtnColor") as? String)
        answer(event)
    }

    @XBridgeMethod
    fun showLoading(event: BridgeEvent) {
        delegate.showLoadingDialog()
        answer(event)
    }

    @XBridgeMethod
    fun hideLoading(event: BridgeEvent) {
        delegate.hideLoadingDialog()
        answer(event)
    }

    @XBridgeMethod
    fun showToast(event: BridgeEvent) {
        delegate.showToast(event.param("message") as? String)
        answer(event)
    }

    @XBridgeMethod
    fun setRightTxt(event: BridgeEvent) {
        delegate.setRightTxt(event.param("text") as? String)
        answer(event)
    }

    @XBridgeMethod
    fun finish(event: BridgeEvent) {
        // The reply goes out before finish, while the page and its bridge still exist.
        answer(event)
        delegate.finish()
    }
}
