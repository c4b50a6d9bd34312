/*
 * Robolectric tests of the login screen: the mobile entry used when carrier login is unavailable,
 * the agreement links, the SMS code step with its countdown and captcha, sign-in outcomes, and
 * authorise-mode routing. start and tapSpan are top-level, so other test classes in this package
 * use them too. In each test, codeStep stores a last-used mobile, opens login, ticks the agreement
 * and confirms. The type extension then enters the code digit by digit and follows the screen it
 * leads to.
 */
package com.dalrora.wallet.account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.links.started
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.push.PushManager
import com.dalrora.wallet.ui.login.InputCodeFragment
import com.dalrora.wallet.ui.login.InputMobileFragment
import com.dalrora.wallet.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Opens [route] from the program's start, as a link handed to the app. */
fun start(route: String): Activity {
    // Setting the consent flag that BootActivity reads means a launch passing through boot does
    // not stop at the consent dialog.
    KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
    return AppDriver.launch(Intent(AppDriver.app, UrlProxyActivity::class.java).setData(Uri.parse(route.toLink())))
}

/** Taps the clickable span of [view] that covers [label]. */
fun tapSpan(view: TextView, label: String) {
    val text = view.text as Spanned
    val at = text.indexOf(label)
    // Only the span covering the label's first character is looked up, and first() fails when no
    // clickable span covers it.
    text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(view)
    AppDriver.idle(1000)
}

/** Login by the carrier or by an SMS code, and where it leads. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val mobile = "13800138000"

    @Before fun setUp() {
        StubServer.reset()
        DcUserManager.logoff()
        // Re-arms the one-time wallet hint, so the first sign-in in a test reaches the hint screen
        // and a later one goes home.
        KVHelper.encodeBoolean("isRouteToWalletHint", true)
        // the device id comes from the push registration of the app's start, which an earlier test class may not have run
        if (PushManager.deviceId.isEmpty()) PushManager.register(AppDriver.app)
        shadowOf(AppDriver.app).clearNextStartedActivities()
    }

    @After fun tearDown() = DcUserManager.logoff()

    /**
     * single() asserts the activity holds exactly one entry fragment, and the next line asserts
     * the same for the code fragment.
     */
    private val LoginActivity.entry get() = supportFragmentManager.fragments.filterIsInstance<InputMobileFragment>().single().vb
    private val LoginActivity.code get() = supportFragmentManager.fragments.filterIsInstance<InputCodeFragment>().single()

    /** Opens /login, agrees and goes on to the code step with [number]. */
    private fun codeStep(number: String = mobile, route: String = "/login"): LoginActivity {
        // The stored mobile pre-fills the entry, so confirm can be tapped without typing a number.
        KVHelper.encodeString(DcUserManager.USER_MOBILE, number)
        val login = start(route) as LoginActivity
        AppDriver.tap(login.entry.ivAggree)
        AppDriver.tap(login, "确认", 1500)
        return login
    }

    private fun LoginActivity.type(code: String): Activity {
        // Digits are appended one at a time as typing would add them. The code step signs in once
        // the last digit arrives, and follow then picks up the screen it opened.
        code.forEach { this.code.vb.edtCode.mEditText.append(it.toString()) }
        return AppDriver.follow(this)
    }

    @Test
    fun loginFallsBackToTheMobileEntryAndAsksForTheAgreement() {
        KVHelper.encodeString(DcUserManager.USER_MOBILE, mobile)
        val login = start("/login") as LoginActivity
        // the carrier login is not available here: the mobile entry shows the last number, spaced 3-4-4
        assertTrue(AppDriver.texts(login).containsAll(listOf("手机号登录", "138 0013 8000")))
        val entry = login.entry
        AppDriver.tap(entry.ivClear)
        "1391234567".forEach { entry.edtNumber.append(it.toString()) }
        assertFalse(entry.tvConfirm.isEnabled)
        entry.edtNumber.append("8")
        assertEquals("139 1234 5678", entry.edtNumber.text.toString())

        // Confirming before the agreement is ticked raises a dialog, and agreeing in it ticks the
        // box and moves on to the code step.
        AppDriver.tap(login, "确认")
        assertTrue(AppDriver.texts(login).containsAll(listOf("不同意", "同意")))
        AppDriver.tap(login, "同意", 1500)
        assertTrue(entry.ivAggree.isSelected)
        assertTrue(login.code.isVisible)
        assertTrue(AppDriver.texts(login).contains("已向13912345678发送短信验证码"))
    }

    @Test
    fun theAgreementLinksOpenTheirPages() {
        val login = start("/login") as LoginActivity
        tapSpan(login.entry.tvAggreement, "《用户协议》")
        tapSpan(login.entry.tvAggreement, "《隐私政策》")
        assertEquals(listOf("https://h5.wallet.example/agreement", "https://h5.wallet.example/privacy"),
            started().reversed().map { it.data!!.getQueryParameter("url") })
    }

    @Test
    fun troubleLoggingInOpensCustomerService() {
        val login = start("/login") as LoginActivity
        AppDriver.tap(login, "登录遇到问题？", 1000)
        assertEquals("https://h5.wallet.example/service", started().single().data!!.getQueryParameter("url"))
    }

    @Test
    fun theCodeIsIssuedAndCanBeAskedForAgainAfterSixtySeconds() {
        val login = codeStep()
        val first = StubServer.lastSmsCode(mobile)
        val resend = login.code.vb.tvCountDown
        // Thirty seconds in, the label reads 31s. After 61 seconds in all, it shows the bare
        // resend text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("重新获取 31s", resend.text.toString())
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals("重新获取", resend.text.toString())
        // Clearing the recorded codes means the length check below can only see a code issued by
        // the resend.
        synchronized(AppDriver.server) { AppDriver.server.smsCodes.clear() }
        AppDriver.tap(login, "重新获取", 1500)
        assertEquals(6, first.length)
        assertEquals(6, StubServer.lastSmsCode(mobile)?.length)
    }

    @Test
    fun aCaptchaIsAskedForFirstWhenTheServerWantsOne() {
        StubServer.config("smsCaptcha", true)
        var login = codeStep()
        // While the server asks for a captcha, reaching the code step sends no SMS.
        assertNull(StubServer.lastSmsCode(mobile))
        // cancelling the captcha sends nothing
        AppDriver.tap(login, "取消", 1000)
        assertNull(StubServer.lastSmsCode(mobile))

        login.finish()
        login = codeStep()
        // Confirming the captcha this time lets the SMS go out.
        AppDriver.tap(login, "确认", 1500)
        assertEquals(6, StubServer.lastSmsCode(mobile).length)
    }

    @Test
    fun theIssuedCodeSignsInAndOpensTheWalletHintOnlyTheFirstTime() {
        val hint = codeStep().type(StubServer.lastSmsCode(mobile))
        assertEquals("AddWalletHintActivity", hint.javaClass.simpleName)
        assertEquals(mobile, DcUserManager.userInfo!!.mobile)
        synchronized(AppDriver.server) { assertEquals(PushManager.deviceId, AppDriver.server.users.values.single()["deviceId"]) }

        DcUserManager.logoff()
        val home = codeStep().type(StubServer.lastSmsCode(mobile))
        assertEquals("WalletHomeActivity", home.javaClass.simpleName)
    }

    @Test
    fun aWrongCodeOrAMissingDeviceSignsNobodyIn() {
        val login = codeStep()
        // Each digit is shifted by one modulo 10, so 123459 becomes 234560 and the wrong code
        // differs at every position.
        val wrong = StubServer.lastSmsCode(mobile).map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        // follow returns the same login activity, which means no other screen was opened.
        assertEquals(login, login.type(wrong))
        assertEquals("验证码错误", toastText())
        assertNull(DcUserManager.userInfo)

        val deviceId = PushManager.deviceId
        // With an empty device id, even the correct code fails with the generic error. The finally
        // block restores the id for the tests that follow.
        PushManager.deviceId = ""
        try {
            // The code box is emptied so the next type enters a fresh six digits.
            login.code.vb.edtCode.setCode("")
            login.type(StubServer.lastSmsCode(mobile))
            assertEquals("登录出错请稍后再试", toastText())
            assertNull(DcUserManager.userInfo)
        } finally {
            PushManager.deviceId = deviceId
        }
    }

    @Test
    fun authoriseModeLocksTheCarriedNumberAndOpensTheAuthorisationScreens() {
        for ((type, screen) in listOf("identity" to "AuthorizedInfoActivity", "transfer" to "AssetTransActivity", "oauth" to "AccountAuthorizeActivity")) {
            DcUserManager.logoff()
            // The stored mobile differs from the one in the link. The code goes to the link's
            // number, and the entry field cannot be focused.
            val login = codeStep("13900000000", "/login?isAuth=true&authorizeType=$type&mobile=$mobile")
            assertTrue(AppDriver.texts(login).contains("已向${mobile}发送短信验证码"))
            assertFalse(login.entry.edtNumber.isFocusable)
            login.code.vb.edtCode.setCode(StubServer.lastSmsCode(mobile))
            AppDriver.idle(1500)
            // Each authorise type opens its own screen, and the login activity finishes behind it.
            assertEquals(screen, started().first().component!!.className.substringAfterLast('.'))
            assertTrue(login.isFinishing)
        }
    }
}
