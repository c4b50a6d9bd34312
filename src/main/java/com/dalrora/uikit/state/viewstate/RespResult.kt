/*
 * Sealed result type whose only cases are success and failure.
 */
package com.dalrora.uikit.state.viewstate

sealed class RespResult {

    class Success(data: Any) : RespResult()

    class Failed(throwable: Throwable) : RespResult()
}
