/*
 * Activity that shows one dialog and then finishes. onCreate picks the share dialog or the update
 * prompt from the intent. Both paths end in onDialogDismiss, which notifies the subclass's
 * listener and then finishes. Subclasses supply the listener and the update action.
 */
package com.dalrora.core.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dalrora.core.entity.ShareDataCategory
import com.dalrora.uikit.dialog.DcCommonDialog

/**
 * Host of route /dialog/host: with the extra "shareInfo" it shows the share dialog, otherwise the
 * app-update prompt; when the dialog goes, the dismiss listener hears of it and the host finishes.
 */
abstract class DialogHostActivity : AppCompatActivity() {

    abstract fun getPopWindowDismissListener(): PopWindowDismissListener

    abstract fun setPopWindowDismissListener(value: PopWindowDismissListener)

    abstract fun performClickUpdateConfirm()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance finishes at once, so no second dialog is shown after recreation.
        if (savedInstanceState != null) {
            finish()
            return
        }
        @Suppress("DEPRECATION")
        val shareInfo = intent.getParcelableExtra<ShareDataCategory>("shareInfo")
        if (shareInfo != null) {
            // Registered before show so the fragment's destruction is always seen. The false flag
            // means child fragments are not watched.
            supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                    if (f is ShareDialogFragment) onDialogDismiss()
                }
            }, false)
            ShareDialogFragment.show(supportFragmentManager, shareInfo)
        } else {
            showUpdateDialog(this)
        }
    }

    private fun showUpdateDialog(context: Context) {
        var confirmed = false
        val dialog = DcCommonDialog.Builder(context)
            .titleTxt("版本更新")
            .content("当前版本过低，请更新到最新版本")
            .confirmTxt("立即更新")
            .cancelTxt("取消")
            .onConfirmClick {
                // The flag means a dismiss that follows a confirm click does not close the host.
                // What happens next is left to performClickUpdateConfirm.
                confirmed = true
                performClickUpdateConfirm()
            }
            .builder()
        dialog.setOnDismissListener {
            if (!confirmed) onDialogDismiss()
        }
        dialog.show()
    }

    private fun onDialogDismiss() {
        getPopWindowDismissListener().onWindowDismiss(this)
        // The isFinishing check skips a second finish if one is already under way.
        if (!isFinishing) finish()
    }
}
