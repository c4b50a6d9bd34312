package com.dalrora.core.bridge.bridge.entity

import com.dalrora.core.bridge.bridge.IJsBridge
import com.dalrora.core.json.JsonUtil

/**
 * One H5 call: module.method(params); callbackId ties the answer to the call.
 */
class BridgeEvent(
    var module: String? = null,
    var method: String? = null,
    var params: Map<String, Any?>? = null,
    var callbackId: String? = null
) {
    fun toResponse() = BridgeResponse(module, method, callbackId)
}

/**
 * The answer to a BridgeEvent; code "0" is success.
 */
class BridgeResponse(val module: String?, val method: String?, val callbackId: String?) {
    var code: String = "0"
    var msg: String = ""
    var data: Any? = null

    fun success(data: Any?): BridgeResponse? = apply {
        code = "0"
        this.data = data
    }

    fun error(code: String, msg: String): BridgeResponse? = apply {
        this.code = code
        this.msg = msg
    }

    fun send(bridge: IJsBridge) {
        bridge.receiveMessage(JsonUtil.toJson(this))
    }
}
