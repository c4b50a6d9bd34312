/*
 * Copies plain text to the system clipboard on the main thread, then runs a caller-supplied
 * action. copyMsg returns before the copy runs, because the copy is launched in a new MainScope
 * coroutine. Clipboard and action exceptions are swallowed, and nextAction runs only if
 * setPrimaryClip did not throw.
 */
package com.dalrora.wallet.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CopyHelper {

    private const val DcWalletCopyHelper = "DcWalletCopyHelper"

    fun copyMsg(context: Context, msg: String, nextAction: () -> Unit) {
        MainScope().runCatching {
            launch(Dispatchers.Main) {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clipData: ClipData = ClipData.newPlainText(DcWalletCopyHelper, msg)
                try {
                    clipboard?.setPrimaryClip(clipData)
                    nextAction()
                } catch (e: Exception) {
                }
            }
        }.exceptionOrNull()
    }

}
