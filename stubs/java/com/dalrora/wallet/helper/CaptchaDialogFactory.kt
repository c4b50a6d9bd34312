package com.dalrora.wallet.helper

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.dalrora.wallet.model.entity.NameValueBean
import java.util.UUID

/**
 * Picture captcha asked before an SMS code is sent. This stands in for the captcha service: it
 * issues the ticket on confirm; a cancel hands back null.
 */
class CaptchaDialogFactory {

    fun getCaptchaDialog(context: Context, callback: ICaptchaCallback, appId: String?): Dialog {
        var verified = false
        return AlertDialog.Builder(context)
            .setTitle("安全验证")
            .setMessage("请点击确认完成验证")
            .setPositiveButton("确认") { _, _ ->
                verified = true
                callback.onVerifyCallback(
                    NameValueBean(appId ?: "", UUID.randomUUID().toString(), UUID.randomUUID().toString().take(8), "0")
                )
            }
            .setNegativeButton("取消", null)
            .setOnDismissListener { if (!verified) callback.onVerifyCallback(null) }
            .create()
    }
}
