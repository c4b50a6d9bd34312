/*
 * Puts plain text on the system clipboard, labelled with the value PackageUtil.getAppPackage
 * returns, then runs a caller-supplied callback once the copy has gone through.
 */
package com.dalrora.core.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import com.dalrora.foundation.utils.PackageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 复制文本信息到剪切板
 */
class ClipboardHelper {
    fun copyMsg(context: Context, msg: String, nextAction: () -> Unit) {
        kotlin.runCatching {
            // The copy runs asynchronously on the main thread, so copyMsg returns before the
            // clipboard changes, and nextAction, when reached, runs later on the main thread.
            MainScope().launch(Dispatchers.Main) {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val label: String =
                    PackageUtil.getAppPackage()
                val clipData = ClipData.newPlainText(label, msg)
                try {
                    clipboardManager?.setPrimaryClip(clipData)
                    nextAction.invoke()
                } catch (e: Exception) {
                    Log.e("ClipboardHelper", e.localizedMessage)
                }
            }
        }
    }
}
