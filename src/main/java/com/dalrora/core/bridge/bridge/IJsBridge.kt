/*
 * Contract for the native-to-JavaScript bridge; registerModule only delegates to findMethod, which
 * implementations must supply, and release does nothing by default.
 */
package com.dalrora.core.bridge.bridge

/**
 * @desc Jsbridge实现  整理规范相关和原生交互内容
 */
interface IJsBridge {

    /**
     * JS侧调用的方法来自Native
     */
    fun receiveMessage(message: String)

    /**
     * Native调用JS的方法
     */
    fun nativeAction(actionEvent: String, callback: OnNativeActionCallback)

    fun release() {}

    fun registerModule(module: IBridgeModule) {
        findMethod(module)
    }

    fun findMethod(module: IBridgeModule)
}
