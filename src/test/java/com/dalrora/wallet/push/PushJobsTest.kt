/*
 * Exercises push handling. It covers registering for push at start-up and sending the device id
 * with login, opening a push link from PushClickActivity with and without running activities,
 * delivering a broadcast to PushMessageReceiver, and a test push sent through StubServer. Every
 * test starts from a reset stub server and an empty started-activity queue, and logs off
 * afterwards. codeStep leaves the login screen at its SMS-code step, and click builds a push-click
 * activity around a given link.
 */
package com.dalrora.wallet.push

import com.dalrora.wallet.links.toastText
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.login.InputCodeFragment
import com.dalrora.wallet.ui.login.LoginActivity
import com.dalrora.wallet.ui.login.LoginViewModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.DcActivityManager

/** Push registration at the start, a push click, the push receiver and the server's test push. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val server = AppDriver.server
    /**
     * This is a getter, so each use reads AppDriver.app again.
     */
    private val app get() = AppDriver.app

    @Before fun setUp() { StubServer.reset(); shadowOf(app).clearNextStartedActivities() }
    @After fun tearDown() { DcUserManager.logoff() }


    /**
     * Sets the mobile on the activity-scoped LoginViewModel and switches to the code step.
     * single() fails the test unless exactly one InputCodeFragment is attached after the wait.
     */
    private fun codeStep(mobile: String): InputCodeFragment {
        val login = AppDriver.route("/login") as LoginActivity
        ViewModelProvider(login)[LoginViewModel::class.java].apply { mobileNumber = mobile; switchCodeFragment() }
        AppDriver.idle(800)
        return login.supportFragmentManager.fragments.filterIsInstance<InputCodeFragment>().single()
    }

    @Test
    fun startRegistersPushAndLoginSendsTheDeviceId() {
        // Cleared first so that a non-empty id afterwards can only come from registration during
        // boot.
        PushManager.deviceId = ""
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        AppDriver.launch(Intent(app, BootActivity::class.java))
        val deviceId = PushManager.deviceId
        assertTrue(deviceId.isNotEmpty())

        val mobile = "13900000086"
        // Entering the code the stub server last issued for this number submits the login; the
        // wait lets the request finish.
        codeStep(mobile).vb.edtCode.setCode(StubServer.lastSmsCode(mobile))
        AppDriver.idle(800)
        // single() also fails if the stub holds zero or several users with this mobile.
        synchronized(server) { assertEquals(deviceId, server.users.values.single { it["mobile"] == mobile }["deviceId"]) }
    }

    @Test
    fun withoutADeviceIdNoLoginIsSent() {
        // With no device id, the login is expected to stop with a toast and leave no user record
        // on the server.
        PushManager.deviceId = ""
        val mobile = "13900000087"
        codeStep(mobile).vb.edtCode.setCode(StubServer.lastSmsCode(mobile))
        AppDriver.idle(800)
        assertEquals("登录出错请稍后再试", toastText())
        synchronized(server) { assertTrue(server.users.values.none { it["mobile"] == mobile }) }
    }

    private fun click(link: String) = Robolectric.buildActivity(PushClickActivity::class.java,
        Intent(app, PushClickActivity::class.java).setData(Uri.parse("inf://push?link=" + Uri.encode(link)))).setup().get()

    @Test
    fun aPushClickOpensItsLinkInTheRunningApp() {
        // Routing first gives the app a running activity, so the click takes the in-app path.
        AppDriver.route("/about")
        val click = click("https://app.wallet.example/theme")
        assertEquals("com.dalrora.wallet.ui.theme.ThemeActivity", shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(click.isFinishing)
    }

    @Test
    fun aPushClickStartsTheLauncherWhenTheAppIsNotRunning() {
        // With every tracked activity finished, the click must go through the launcher instead.
        DcActivityManager.getInstance().finishAllActivity()
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        click("https://app.wallet.example/theme")
        val boot = shadowOf(app).nextStartedActivity
        assertEquals(BootActivity::class.java.name, boot.component!!.className)
        // The link and the skip-splash flag travel as extras on the BootActivity intent.
        assertEquals("https://app.wallet.example/theme", boot.getStringExtra(UrlProxyActivity.bundle_route_url))
        assertTrue(boot.getBooleanExtra(UrlProxyActivity.bundle_ignore_splash_ad, false))

        Robolectric.buildActivity(BootActivity::class.java, boot).setup()
        AppDriver.idle(300)
        // generateSequence stops at the first null, so this drains the queue; only the set of
        // names is compared, not their order.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className.substringAfterLast('.') }.toList()
        assertEquals(setOf("WalletHomeActivity", "ThemeActivity"), started.toSet())
    }

    @Test
    fun aPushLinkWithoutSchemeOpensAsHttpsAndNoLinkOpensNothing() {
        AppDriver.route("/about")
        click("www.example.org/news")
        val web = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.example.org/news", web.action to web.dataString)

        // Without a link parameter, the activity should finish and start nothing.
        val bare = Robolectric.buildActivity(PushClickActivity::class.java, Intent(app, PushClickActivity::class.java).setData(Uri.parse("inf://push"))).setup().get()
        assertTrue(bare.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theReceiverTakesAPushMessage() {
        val intent = Intent().setClassName(app, PushMessageReceiver::class.java.name).putExtra("content", "新消息")
        // Checks that the receiver is declared in the manifest; otherwise the broadcast would
        // reach nothing and the null check below would pass without testing anything.
        assertTrue(app.packageManager.queryBroadcastReceivers(intent, 0).any { it.activityInfo.name == PushMessageReceiver::class.java.name })
        app.sendBroadcast(intent)
        AppDriver.idle(100)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun testPushGoesThroughTheServerToTheUser() {
        val user = AppDriver.signIn("13900000089")
        runBlocking { ApiRepository().testPush(user.userId!!, "标题", "内容", "https://app.wallet.example/about").single() }
        synchronized(server) {
            val push = server.pushes.single()
            // The stub records the target as the pair "userId" and the id, with the link carried
            // in extraMap.
            assertEquals(listOf("userId", user.userId, "标题", "内容", mapOf("link" to "https://app.wallet.example/about")),
                listOf(push["assignType"], push["assignId"], push["title"], push["body"], push["extraMap"]))
            // The same push is also stored as a message for the user, which is what the message
            // list reads.
            assertTrue(server.messages.any { it["userId"] == user.userId && it["title"] == "标题" && it["linkUrl"] == "https://app.wallet.example/about" })
        }
    }
}
