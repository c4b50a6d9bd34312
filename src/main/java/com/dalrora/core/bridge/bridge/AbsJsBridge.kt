/*
 * Base for the object the WebView exposes to JavaScript. findMethod indexes each module's
 * annotated methods under "moduleName.methodName". sendMessage parses incoming JSON on the
 * JavaScript interface thread and posts the event to the main thread. There, dispatch looks up the
 * method and invokes it by reflection, or replies with an error. The methods map is shared by
 * registration, dispatch and release.
 */
package com.dalrora.core.bridge.bridge

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import com.dalrora.core.bridge.bridge.entity.BridgeEvent
import com.dalrora.core.json.JsonUtil
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * JS -> native: H5 calls window.DCBridge.sendMessage(json) with a BridgeEvent
 * ({"module", "method", "params", "callbackId"}); the @XBridgeMethod method of that name in the
 * registered module runs on the main thread and answers through receiveMessage.
 */
abstract class AbsJsBridge : IJsBridge {

    protected val mHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Keys look like "view.showToast". Registering a second module with the same name overwrites
     * entries whose method names match.
     */
    private val methods = HashMap<String, Pair<IBridgeModule, Method>>()

    override fun findMethod(module: IBridgeModule) {
        module.javaClass.methods.filter { it.isAnnotationPresent(XBridgeMethod::class.java) }.forEach {
            // javaClass.methods returns only public methods, including inherited ones, so a
            // private annotated method is never registered.
            methods["${module.moduleName()}.${it.name}"] = module to it
        }
    }

    @JavascriptInterface
    fun sendMessage(message: String) {
        Log.d("AbsJsBridge", "JS------->Native  $message")
        val event = try {
            JsonUtil.jackson.readValue(message, BridgeEvent::class.java)
        } catch (e: Exception) {
            Log.e("AbsJsBridge", "bad message $message", e)
            return
        }
        // Posting moves the call off the JavaScript interface thread, so every module method runs
        // on the main thread and can touch views.
        mHandler.post { dispatch(event) }
    }

    private fun dispatch(event: BridgeEvent) {
        val target = methods["${event.module}.${event.method}"]
        // An unknown name and a module whose isAttach() is false both get the "404" reply.
        if (target == null || !target.first.isAttach()) {
            event.toResponse().error("404", "no method ${event.module}.${event.method}")?.send(this)
            return
        }
        try {
            // The event is the only argument, so a registered method must take exactly one
            // BridgeEvent.
            target.second.invoke(target.first, event)
        } catch (e: InvocationTargetException) {
            // Only exceptions thrown inside the invoked method are caught here; their message
            // becomes the "500" reply's msg.
            event.toResponse().error("500", e.targetException.message.orEmpty())?.send(this)
        }
    }

    override fun release() {
        // A module appears once per registered method in values, so its release runs that many
        // times.
        methods.values.forEach { it.first.release() }
        methods.clear()
    }
}
