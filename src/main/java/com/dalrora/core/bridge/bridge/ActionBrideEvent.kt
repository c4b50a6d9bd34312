package com.dalrora.core.bridge.bridge

/**
 * What H5 answers to a native action (window.DCBridge.nativeAction).
 */
class ActionBrideEvent(
    var action: String? = null,
    var code: String? = null,
    var data: Any? = null
)
