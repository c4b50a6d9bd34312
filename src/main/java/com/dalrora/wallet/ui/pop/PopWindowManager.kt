/*
 * Runs the home pop-ups as a queue of suspend steps held in a process-wide object.
 * checkAppLaunchedPopWindow must come first: it binds the host activity, refills the queue and
 * starts it. Each step returns true only if it launched a screen. The showing flag then halts the
 * loop until onWindowDismiss or the host's ON_RESUME clears it.
 */
package com.dalrora.wallet.ui.pop

import com.dalrora.core.ui.dialog.PopWindowDismissListener
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.dcupdate.DcUpdate
import com.dalrora.wallet.manager.AppConfigManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.routeUrl
import java.lang.ref.WeakReference

/**
 * KVHelper key holding the configVersion of the last image pop-up shown.
 */
const val START_ACTIVITY_POP_VERSION = "s_a_pop_version"
/**
 * KVHelper key holding "versionCode_versionName" of the last weak update offered.
 */
const val LAST_WEAK_UPDATE_VERSION = "update_dialog_weak"

/**
 * Shows the home config's pop-ups over the launched home screen one after another: the update
 * offer (a weak one once per version), the image pop-up (once per configVersion, inside its time
 * window), then the reward pop-up (once per reward). The next one comes when the shown one is
 * dismissed or the home screen is resumed.
 */
object PopWindowManager : PopWindowDismissListener {

    /**
     * Only the latest reward key is kept, so going back to an earlier reward shows it again.
     */
    private const val LAST_REWORD_POP = "reword_pop_shown"

    /**
     * Held weakly so this object does not keep a finished activity alive.
     */
    private var host: WeakReference<Activity>? = null
    private val steps = ArrayDeque<suspend (Activity) -> Boolean>()
    private var showing = false

    /**
     * Coming back to the host after a pop-up activity closes counts as a dismissal; the first
     * resume does nothing because showing is still false.
     */
    private val resumeObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) host?.get()?.let { onWindowDismiss(it) }
    }

    fun checkAppLaunchedPopWindow(activity: Activity) {
        // Detaches from the previous host so its resumes cannot drive the new queue.
        host?.get()?.let { (it as? LifecycleOwner)?.lifecycle?.removeObserver(resumeObserver) }
        host = WeakReference(activity)
        steps.clear()
        steps.addAll(listOf({ showUpdate(it) }, { showImagePop(it) }, { showRewordPop(it) }))
        showing = false
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(resumeObserver)
        showNext()
    }

    override fun onWindowDismiss(activity: Activity) {
        // Ignores duplicate signals, such as a resume arriving after an explicit dismiss, so only
        // one step advances.
        if (!showing) return
        showing = false
        showNext()
    }

    private fun showNext() {
        val activity = host?.get() ?: return
        // MainScope is used only for a non-LifecycleOwner host and is not cancelled with it.
        val scope = (activity as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch {
            // Steps returning false are dropped in the same pass, e.g. no update and an expired
            // image lead straight to the reward pop-up.
            while (!showing && !activity.isFinishing) {
                val step = steps.removeFirstOrNull() ?: break
                showing = step(activity)
            }
        }
    }

    private suspend fun showUpdate(activity: Activity): Boolean {
        val entity = AppConfigManager.homeConfig?.updateConfig ?: return false
        if (!DcUpdate(activity).checkUpdate(entity)) return false
        val version = "${entity.versionCode}_${entity.versionName}"
        // A weak update is recorded before launch and offered once per version; other types are
        // offered on every run while checkUpdate is true.
        if (entity.updateType == "weak") {
            if (KVHelper.decodeString(LAST_WEAK_UPDATE_VERSION) == version) return false
            KVHelper.encodeString(LAST_WEAK_UPDATE_VERSION, version)
        }
        activity.startActivity(Intent(activity, AppUpdateDialog::class.java).putExtra("updateVerEntity", entity))
        return true
    }

    private fun showImagePop(activity: Activity): Boolean {
        val pop = AppConfigManager.homeConfig?.openPopConfig ?: return false
        val now = System.currentTimeMillis()
        // A missing startAt counts as started and a missing endAt as never ending; startAt 1000
        // with now 500 skips the pop-up for this run.
        if (pop.imageUrl.isNullOrEmpty() || (pop.startAt ?: 0) > now || (pop.endAt ?: Long.MAX_VALUE) < now) return false
        val version = pop.configVersion ?: 0L
        // The -1 default lets a config with version 0, or with no version, show once.
        if (KVHelper.decodeLong(START_ACTIVITY_POP_VERSION, -1L) == version) return false
        KVHelper.encodeLong(START_ACTIVITY_POP_VERSION, version)
        val uri = Uri.parse("/common/commonImgDialog".routeUrl()).buildUpon()
            .appendQueryParameter("commonImgUrl", pop.imageUrl)
            .apply { pop.targetUrl?.let { appendQueryParameter("commonImgClickLink", it) } }
            .build()
        activity.startActivity(Intent(activity, CommonImgDialogActivity::class.java).setData(uri))
        return true
    }

    private fun showRewordPop(activity: Activity): Boolean {
        val pop = AppConfigManager.homeConfig?.rewordPop ?: return false
        val key = "${pop.blockchainId}/${pop.contractAddress}/${pop.tokenId}"
        if (KVHelper.decodeString(LAST_REWORD_POP) == key) return false
        KVHelper.encodeString(LAST_REWORD_POP, key)
        activity.startActivity(Intent(activity, RewordPopActivity::class.java).putExtra("rewordInfo", pop))
        return true
    }
}
