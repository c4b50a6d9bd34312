/*
 * Screen states for loading, error, empty and success, each carrying a message, or an error with
 * an optional retry callback.
 */
package com.dalrora.uikit.state.viewstate

sealed class SealViewState {


    class Loading(var msg: String = "Loading") : SealViewState()

    class Error(var e: Exception?, var retry: (() -> Unit)?) : SealViewState()

    class Empty(var msg: String = "empty") : SealViewState()

    class Success(var msg: String = "success") : SealViewState()
}
