/*
 * Declares view actions: status bar font theme, title bar back button visibility and color,
 * loading dialog, toasts, right text and finishing; every argument is nullable.
 */
package com.dalrora.core.bridge.bridge.delegate

interface IViewModuleDelegate {


    // 更新状态栏字体颜色
    fun updateStatusFont(darkTheme: Boolean?)

    // 设置标题栏的返回按钮是否隐藏
    fun setTitleBar(needHidden: Boolean?, backBtnColor: String?)

    fun hideLoadingDialog()

    fun showLoadingDialog()

    fun showToast(message: String?)

    fun finish()

    fun setRightTxt(text: String?)

}
