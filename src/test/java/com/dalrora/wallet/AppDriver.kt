package com.dalrora.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.UserEntity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Drives the app as a person would under Robolectric: starts activities as the system would,
 * lets the main looper and the app's background requests run, and reads what the screen shows.
 */
object AppDriver {

    val app: WalletApplication get() = RuntimeEnvironment.getApplication() as WalletApplication

    val server: StubServer = StubServer.start()

    /** Runs the main looper for [ms] milliseconds of real time, so background requests come back. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Creates and resumes the activity that [intent] names, then follows the activities it starts. */
    fun launch(intent: Intent, ms: Long = 1500): Activity {
        return follow(launchOnly(intent), ms)
    }

    /** Starts each activity that the app asked for, until none is asked for; returns the last one. */
    fun follow(from: Activity, ms: Long = 1500): Activity {
        var top = from
        repeat(10) {
            idle(ms)
            // the shadow hands back the last one asked for first: start them in the order asked
            val asked = generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()
            if (asked.isEmpty()) return top
            asked.forEach { top = launchOnly(it) }
        }
        return top
    }

    /** Opens an app route (such as "/login") as another screen would; the screen it ends on, or null. */
    fun route(path: String, ms: Long = 1500): Activity? {
        DcUriRequest(app, path.toLink()).start()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity ?: return null
        return follow(launchOnly(next), ms)
    }

    /** Signs [mobile] in through the app's own requests: the stand-in issues an SMS code, then login. */
    fun signIn(mobile: String = "13800138000"): UserEntity = runBlocking {
        ApiRepository().getSmsCode(mobile, null).single()
        val user = ApiRepository().login(mobile, "device-test", StubServer.lastSmsCode(mobile)).single()
        DcUserManager.userInfo = user
        user
    }

    /** The class names of the activities started so far, in order. */
    val opened = mutableListOf<String>()

    private fun launchOnly(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        opened += cls.name
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Taps [view] as a person does: only an enabled view that is shown on the screen with a size can be tapped. */
    fun tap(view: View, ms: Long = 300) {
        assertTrue("$view is not shown with a size", shownWithSize(view))
        assertTrue("$view is not enabled", view.isEnabled)
        view.performClick()
        idle(ms)
    }

    /**
     * Taps the word [text] where it is shown: in the showing dialogs first, then on [activity]'s screen.
     * The tap goes to the nearest view around the word that takes taps, or to the list that holds its row, as a touch does.
     */
    fun tap(activity: Activity?, text: String, ms: Long = 300) {
        val roots = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { it.window?.decorView } +
            listOfNotNull(activity?.window?.decorView)
        var target: View = roots.firstNotNullOfOrNull { find(it, text) } ?: throw AssertionError("\"$text\" is not shown")
        while (!target.isClickable && target.parent is View) {
            val list = target.parent as? AdapterView<*>
            if (list != null) {
                // a row of a list: the list takes the touch and clicks the item under it
                assertTrue("$target is not shown with a size", shownWithSize(target))
                val at = list.getPositionForView(target)
                list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, target.x + 1, target.y + 1, 0))
                list.performItemClick(target, at, list.getItemIdAtPosition(at))
                return idle(ms)
            }
            target = target.parent as View
        }
        tap(target, ms)
    }

    private fun shownWithSize(view: View) = view.isShown && view.width > 0 && view.height > 0

    private fun find(view: View, text: String): View? = when {
        !shownWithSize(view) -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The visible texts of the activity's window, then of each dialog that is showing. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        collect(activity.window.decorView, out)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { d -> d.window?.let { collect(it.decorView, out) } }
        return out
    }

    /** The visible texts of one view and its children. */
    fun texts(view: View): List<String> = mutableListOf<String>().also { collect(view, it) }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
