/*
 * Implements every page-state callback as an empty no-op, so a subclass overrides only the ones it
 * needs.
 */
package com.dalrora.uikit.state.pagestate

open class RefreshState : IPageViewState {
    override fun refreshSuccess() {

    }

    override fun refreshFailed() {


    }

    override fun loadMoreSuccess() {

    }

    override fun loadMoreFailed() {


    }
}
