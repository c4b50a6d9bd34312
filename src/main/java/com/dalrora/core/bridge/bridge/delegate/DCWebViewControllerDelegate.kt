/*
 * Declares callbacks for reporting refresh success or failure and page load end, showing or hiding
 * a loading view, setting the title bar's back button, title and right text, and getting the
 * hosting BaseActivity, which may be null.
 */
package com.dalrora.core.bridge.bridge.delegate

import com.dalrora.uikit.base.BaseActivity

interface DCWebViewControllerDelegate {
    fun refreshSuccess()
    fun refreshFailed()
    fun showLoadingView()

    fun hideLoadingView()

    fun setTitleBarLeft(needHidden: Boolean?, backBtnColor: String?)
    fun setTitleBarTitle(title: String?)
    fun setRightTxt(text: String?)
    fun onWebViewLoadingFinish()
    fun getDCActivity(): BaseActivity?
}
