/*
 * Gives empty default bodies for all four view-state callbacks; since the class is open, a
 * subclass can override just the ones it needs.
 */
package com.dalrora.uikit.state.viewstate

open class DcStateView: IDcViewState {
    override fun showEmpty(msg: String) {

    }

    override fun showLoading(msg: String) {

    }

    override fun showError(throwable: Throwable) {

    }

    override fun showSuccess() {

    }
}
