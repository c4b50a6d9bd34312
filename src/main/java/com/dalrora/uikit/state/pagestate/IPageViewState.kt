/*
 * Declares callbacks for the success or failure of a refresh and of a load-more.
 */
package com.dalrora.uikit.state.pagestate

interface IPageViewState {

    fun refreshSuccess()

    fun refreshFailed()

    fun loadMoreSuccess()

    fun loadMoreFailed()
}
