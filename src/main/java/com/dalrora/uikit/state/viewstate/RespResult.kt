/*
 * Wraps an operation outcome as either a payload or a thrown error.
 */
package com.dalrora.uikit.state.viewstate

sealed class RespResult {

    class Success(val data: Any) : RespResult()

    class Failed(val throwable: Throwable) : RespResult()
}
