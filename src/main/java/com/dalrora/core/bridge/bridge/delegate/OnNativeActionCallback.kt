/*
 * Declares a single callback that receives a possibly null ActionBrideEvent.
 */
package com.dalrora.core.bridge.bridge.delegate

import com.dalrora.core.bridge.bridge.ActionBrideEvent

interface OnNativeActionCallback {
    fun onCallback(actionEvent: ActionBrideEvent?)
}
