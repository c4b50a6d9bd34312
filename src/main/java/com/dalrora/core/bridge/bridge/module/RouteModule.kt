/*
 * Bridge module registered under "route". Its one method passes the url that H5 supplies to the
 * delegate, then acknowledges with a success response.
 */
package com.dalrora.core.bridge.bridge.module

import android.content.Context
import com.dalrora.core.bridge.bridge.IBridgeModule
import com.dalrora.core.bridge.bridge.IJsBridge
import com.dalrora.core.bridge.bridge.XBridgeMethod
import com.dalrora.core.bridge.bridge.delegate.IRouteModuleDelegate
import com.dalrora.core.bridge.bridge.entity.BridgeEvent
import java.lang.ref.WeakReference

/**
 * H5 opens app routes: route({url}).
 */
class RouteModule(
    private val delegate: IRouteModuleDelegate,
    override var context: WeakReference<Context>?,
    override var bridge: IJsBridge?
) : IBridgeModule {

    override fun moduleName(): String {
        return "route"
    }

    @XBridgeMethod
    fun route(event: BridgeEvent) {
        // A missing url, or one that is not a string, reaches the delegate as null.
        delegate.route(event.params?.get("url") as? String)
        // No reply is sent while bridge is null.
        bridge?.let { event.toResponse().success(null)?.send(it) }
    }
}
