/*
 * Shows toast messages through the toast object in DcCore's app config.
 */
package com.dalrora.wallet.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.dalrora.core.DcCore
import com.dalrora.uikit.base.BaseViewModel

/**
 * Each function ignores its receiver and passes only the message on.
 */
fun AppCompatActivity.toast(msg: String) = DcCore.appCoreConfig.toast.showShort(msg)

fun AppCompatActivity.longToast(msg: String) = DcCore.appCoreConfig.toast.showLong(msg)

fun Fragment.toast(msg: String) = DcCore.appCoreConfig.toast.showShort(msg)

fun BaseViewModel.toast(msg: String) {
    DcCore.appCoreConfig.toast.showShort(msg)
}
