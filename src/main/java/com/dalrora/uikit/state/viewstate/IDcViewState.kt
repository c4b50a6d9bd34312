/*
 * Declares the four display states a view can switch among: empty, loading, error and success.
 */
package com.dalrora.uikit.state.viewstate

interface IDcViewState {

    fun showEmpty(msg: String)

    fun showLoading(msg: String)

    fun showError(throwable: Throwable)

    fun showSuccess()
}
