/*
 * Receives the event that JavaScript returns after a native action request.
 */
package com.dalrora.core.bridge.bridge

interface OnNativeActionCallback {

    fun onCallback(actionEvent: ActionBrideEvent)
}
