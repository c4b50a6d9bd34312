/*
 * Shows and hides one shared loading dialog from activities or fragments.
 */
package com.dalrora.wallet.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.dalrora.wallet.R
import com.kongzue.dialogx.dialogs.WaitDialog

fun AppCompatActivity.showLoadingDialog(){
    // WaitDialog.show is static, so the receiver activity is not passed in, and the user can
    // cancel the dialog.
    WaitDialog.show("加载中").setBackgroundColorRes(R.color.color_18181a).setCancelable(true)
}

fun AppCompatActivity.dismissLoadingDialog(){
    // The static dismiss closes the wait dialog, whichever screen showed it.
    WaitDialog.dismiss()
}

fun Fragment.showLoadingDialog(){
    WaitDialog.show("加载中").setBackgroundColorRes(R.color.color_18181a).setCancelable(true)
}

fun Fragment.dismissLoadingDialog(){
    WaitDialog.dismiss()
}
