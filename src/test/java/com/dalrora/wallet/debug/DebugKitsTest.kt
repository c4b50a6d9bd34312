/*
 * Drives the debug panel's environment and review kits on the screen routed to "/about". Each test
 * taps the kits' menu entries and checks the toast, the stored setting and what the next start
 * would read. tearDown undoes everything a test may change: it resets StubServer, refetches the
 * app config, puts the API environment back to Release, clears the stored "debug_isReview" flag
 * and signs out, so later tests start from defaults.
 */
package com.dalrora.wallet.debug

import android.view.View
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.DebugPanel.Companion.baseUrlAfterRestart
import com.dalrora.wallet.DebugPanel.Companion.tap
import com.dalrora.wallet.helper.AppEnv
import com.dalrora.wallet.helper.EnvHelper
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.profile.ProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import unnamed.ReviewHelper

/** The environment kit and the review kit of the debug panel. */
@RunWith(RobolectricTestRunner::class)
class DebugKitsTest {

    @After fun tearDown() {
        StubServer.reset()
        // The config is refetched after the reset so it no longer carries values a test put on
        // StubServer, such as "app.reviewing".
        runBlocking { AppConfigManager.fetchConfig() }
        EnvHelper.apiEnv = AppEnv.Release
        KVHelper.encodeBoolean("debug_isReview", false)
        DcUserManager.logoff()
    }

    @Test
    fun envKitSwitchesTheEnvironmentOfTheNextStart() {
        AppDriver.server
        val host = AppDriver.route("/about")!!
        EvnKit().onClickWithReturn(host)
        AppDriver.idle(300)
        assertTrue(AppDriver.texts(host).contains("当前环境:正式环境(https://api.backend.example)"))
        tap(host, "测试环境")
        assertEquals("切换成功，请重启App", toastText())
        assertEquals(AppEnv.Debug, EnvHelper.apiEnv)
        // The toast asks for a restart, so the check goes through baseUrlAfterRestart rather than
        // the running client.
        assertEquals("https://dev.backend.example", baseUrlAfterRestart())

        // The menu is opened a second time to switch back, which shows that the choice can be
        // undone within one run.
        EvnKit().onClickWithReturn(host)
        AppDriver.idle(300)
        tap(host, "正式环境")
        assertEquals("https://api.backend.example", baseUrlAfterRestart())
    }

    @Test
    fun reviewKitSetsReviewModeAsTheScreensReadIt() {
        AppDriver.signIn("13900000091")
        val host = AppDriver.route("/about")!!
        ReviewKit().onClickWithReturn(host)
        AppDriver.idle(300)
        tap(host, "测试审核中")
        assertEquals("切换成功，请重启App", toastText())
        // The kit's flag alone is enough for isReview to report true, with no config change on the
        // server.
        assertTrue(ReviewHelper.isReview())
        // the next start: the profile hides the wallet manager in review mode
        val profile = AppDriver.route("/profile") as ProfileActivity
        assertEquals(View.GONE, profile.binding.viewWalletManager.visibility)

        // the kit's menu shows over the screen on top, the profile
        ReviewKit().onClickWithReturn(host)
        AppDriver.idle(300)
        tap(profile, "关闭测试")
        assertFalse(ReviewHelper.isReview())
        // off in the kit, review mode comes from the server's app config alone
        StubServer.config("app.reviewing", true)
        // With the kit flag off, isReview follows "app.reviewing" only after fetchConfig has
        // brought the new config in.
        runBlocking { AppConfigManager.fetchConfig() }
        assertTrue(ReviewHelper.isReview())
    }
}
