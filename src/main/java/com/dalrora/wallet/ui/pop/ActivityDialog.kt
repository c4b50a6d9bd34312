/*
 * Runs an update check with no layout of its own. When the confirm click is performed, it fetches
 * update info from ApiRepository, asks DcUpdate whether an update applies, and either runs it or
 * finishes. The activity returns itself as its dismiss listener.
 */
package com.dalrora.wallet.ui.pop

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ui.dialog.DialogHostActivity
import com.dalrora.core.ui.dialog.PopWindowDismissListener
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.dcupdate.DcUpdate
import com.dalrora.wallet.ext.toast
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class ActivityDialog : DialogHostActivity(),PopWindowDismissListener {


    private val update = DcUpdate(this)

    fun getUpdate(): DcUpdate = update

    override fun setPopWindowDismissListener(value: PopWindowDismissListener) {

    }

    override fun getPopWindowDismissListener(): PopWindowDismissListener = this

    override fun onWindowDismiss(activity: Activity) {}

    override fun performClickUpdateConfirm() {
        lifecycleScope.launchWhenCreated {
            // Any error from the update-info flow closes the activity instead of leaving it open
            // with nothing to show.
            ApiRepository().getUpdateInfo().catch {
                finish()
            }.collectLatest {
                if (update.checkUpdate(it!!)) {
                    // The callback receives a message, shows it as a toast, then closes the
                    // activity.
                    update.executeUpdate(it) {
                        toast(it)
                        finish()
                    }
                } else {
                    finish()
                }
            }
        }
    }
}
