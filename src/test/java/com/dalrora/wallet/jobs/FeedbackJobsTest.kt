/*
 * Robolectric tests for user feedback across screens: the exit toast, the 加载中 loading dialog and
 * the DcEmptyView, DcErrorView and DcLoadingView state views. setUp resets the stub server, closes
 * all activities, signs out and records the policy as agreed. Views are searched only among shown
 * views, and two tests hold the server's lock to keep a request open so that the loading state can
 * be seen.
 */
package com.dalrora.wallet.jobs

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.login.LoginActivity
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcErrorView
import com.dalrora.wallet.uikit.state.DcLoadingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.DcActivityManager

/** Toasts, the loading dialog and the empty, error and loading state views where the screens use them. */
@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    @Before
    fun setUp() {
        StubServer.reset()
        // Closes activities left over from earlier tests, so each test starts from a fresh screen.
        DcActivityManager.getInstance().finishAllActivity()
        // Clears the user, so each test starts signed out.
        DcUserManager.userInfo = null
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
    }

    /**
     * Returns the first shown view of type T in a depth-first walk, or null.
     */
    private inline fun <reified T : View> find(root: View): T? = views(root).filterIsInstance<T>().firstOrNull()

    /**
     * A view that is not VISIBLE drops its whole subtree, so views inside a hidden parent are
     * never returned.
     */
    private fun views(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun backOnHomeToastsHowToLeave() {
        val home = AppDriver.launch(Intent(AppDriver.app, BootActivity::class.java))
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一返回键退出iNF", toastText())
        // The first back press on the screen the boot leads to only toasts; the screen stays open.
        assertFalse(home.isFinishing)
    }

    @Test
    fun theLoadingDialogShowsWhileTheLoginHelpPageIsLookedUp() {
        val login = AppDriver.route("/login") as LoginActivity
        // The tap and the check run while this thread holds the server's lock; the test relies on
        // that holding back the reply, so 加载中 is still shown. Once the lock is released, the
        // dialog goes and the help page opens with a url parameter.
        synchronized(AppDriver.server) {
            AppDriver.tap(login, "登录遇到问题？")
            AppDriver.idle(500)
            assertTrue(AppDriver.texts(login).contains("加载中"))
        }
        AppDriver.idle(800)
        assertFalse(AppDriver.texts(login).contains("加载中"))
        assertNotNull(shadowOf(AppDriver.app).nextStartedActivity.data?.getQueryParameter("url"))
    }

    @Test
    fun detailShowsLoadingThenErrorStateViews() {
        // Opened without contractId or walletId, the detail shows the error view with 数据为空.
        val missing = AppDriver.route("/asset/detail")!!
        assertEquals("数据为空", find<DcErrorView>(missing.window.decorView)?.binding?.dcStateErrText?.text?.toString())
        AppDriver.signIn()
        synchronized(AppDriver.server) {
            // With both ids and the server's lock held, the request is still pending, so the
            // loading view is shown.
            val loading = AppDriver.route("/asset/detail?contractId=c1&walletId=w1", 300)!!
            assertNotNull(find<DcLoadingView>(loading.window.decorView))
        }
    }

    @Test
    fun aListWithNothingInItShowsTheEmptyView() {
        AppDriver.signIn()
        // A signed-in user with no wallets gets the empty view on the management list.
        val manage = AppDriver.route("/walletManage")!!
        assertNotNull(find<DcEmptyView>(manage.window.decorView))
    }
}
