/*
 * Answers a JavaScript bridge request for the current user: the user from DcAccountManager is sent
 * back as a success response, or, when there is none, an error with code "401" is sent. Nothing is
 * sent when bridge is null.
 */
package com.dalrora.core.bridge.bridge.module

import android.content.Context
import android.util.Log

import com.dalrora.core.bridge.bridge.IBridgeModule
import com.dalrora.core.bridge.bridge.IJsBridge
import com.dalrora.core.bridge.bridge.XBridgeMethod
import com.dalrora.core.bridge.bridge.entity.BridgeEvent
import com.dalrora.core.manager.DcAccountManager

import java.lang.ref.WeakReference

class AccountModule(override var bridge: IJsBridge?, override var context: WeakReference<Context>?) : IBridgeModule {

    override fun moduleName(): String {
        return "account"
    }

    // region JsBridge使用的方法
    @XBridgeMethod
    fun getUserInfo(bridgeEvent: BridgeEvent) {
        Log.d(TAG, "---- getUserInfo is calling ")
        val currentUser = DcAccountManager.getCurrentUser()
        // A null user is the only case treated as not logged in, and the error message text says
        // so.
        if (currentUser != null){
            bridge?.apply {
                bridgeEvent.toResponse().success(currentUser)?.send(this)
            }
        }else{
            bridge?.apply {
                bridgeEvent.toResponse().error("401", "未登录")?.send(this)
            }
        }
    }


    // endregion

    companion object {
        const val TAG = "AccountModule"
    }
}
