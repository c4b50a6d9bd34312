/*
 * Robolectric tests of the signed-in user's account screens: logout, account cancellation, mobile
 * change, real-name certification, avatar upload and quick authorisation. Each test drives the
 * screens by tapping shown text and then checks both the app's user state and the stub server's
 * records. setUp resets the server, drops pending activity starts and signs in one mobile, so each
 * test begins with exactly one server user. tearDown logs off. Reads of the server's maps are done
 * while holding the server's lock.
 */
package com.dalrora.wallet.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.WeChatProvider
import com.dalrora.wallet.links.installWeChat
import com.dalrora.wallet.links.started
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.account.certification.CertificationActivity
import com.dalrora.wallet.ui.account.edit.EditProfileActivity
import com.dalrora.wallet.ui.account.giveUp.GiveUpAccountActivity
import com.dalrora.wallet.ui.account.modifyMobile.ModifyMobileActivity
import com.dalrora.wallet.ui.profile.ProfileActivity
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** The signed-in user's account. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val server = AppDriver.server
    private val mobile = "13800138000"

    @Before fun setUp() {
        StubServer.reset()
        // Without this, AppDriver.follow would pick up start requests left by earlier tests as if
        // this test had opened them.
        shadowOf(AppDriver.app).clearNextStartedActivities()
        AppDriver.signIn(mobile)
    }

    @After fun tearDown() = DcUserManager.logoff()

    /**
     * single() fails unless exactly one user exists, and the sign-in in setUp provides that one.
     */
    private fun user(): Map<String, Any?> = synchronized(server) { server.users.values.single() }

    /** Taps the row or button that shows [text] in [activity] or its dialogs, then follows what it opens. */
    private fun tap(activity: Activity, text: String): Activity {
        AppDriver.tap(activity, text)
        // follow launches whatever the tap asked to start and returns the newest screen, or the
        // same activity when nothing was started.
        return AppDriver.follow(activity)
    }

    @Test
    fun logoutFromTheProfileSignsOutAndOpensLogin() {
        val profile = start("/profile")
        tap(profile, "退出登录")
        // The first tap only raises the confirmation dialog, and signing out waits for the second.
        assertTrue(AppDriver.texts(profile).contains("确定要退出登录么？"))
        val login = tap(profile, "确定")
        assertEquals("LoginActivity", login.javaClass.simpleName)
        assertTrue(profile.isFinishing)
        assertNull(DcUserManager.userInfo)
        synchronized(server) { assertTrue(server.sessions.isEmpty()) }
    }

    @Test
    fun cancellingTheAccountAfterItsConfirmationEndsItAndReturnsHome() {
        val giveUp = tap(start("/accountManage"), "注销账户") as GiveUpAccountActivity
        // The first confirm raises a dialog, and backing out of it must leave the single server
        // user in place.
        tap(giveUp, "确认注销")
        tap(giveUp, "再想想")
        assertEquals(1, synchronized(server) { server.users.size })

        // Confirming on the screen and then again in its dialog ends the account, and following
        // the second tap lands on home.
        tap(giveUp, "确认注销")
        val home = tap(giveUp, "确认注销")
        assertEquals("WalletHomeActivity", home.javaClass.simpleName)
        assertEquals("注销成功", toastText())
        assertNull(DcUserManager.userInfo)
        synchronized(server) { assertTrue(server.users.isEmpty() && server.sessions.isEmpty()) }
    }

    @Test
    fun aCodeSentToTheNewNumberChangesIt() {
        val modify = tap(start("/accountManage"), "更换手机号码") as ModifyMobileActivity
        modify.binding.edtPhone.setText("13900001111")
        AppDriver.tap(modify, "获取验证码", 1500)
        // After one simulated second the resend label reads 60s and is disabled, which shows that
        // the code request went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("重新获取 60s", modify.binding.tvCountDown.text.toString())
        assertFalse(modify.binding.tvCountDown.isEnabled)
        modify.binding.edtCheckWord.setText(StubServer.lastSmsCode("13900001111"))
        tap(modify, "确定")
        tap(modify, "确定")
        assertEquals("13900001111", user()["mobile"])
        assertEquals("更新手机号成功", toastText())
    }

    @Test
    fun theNewNumberNeedsBothFieldsAndTheCodeItWasSent() {
        val modify = start("/modifyMobile") as ModifyMobileActivity
        tap(modify, "确定")
        assertEquals("请输入手机号", toastText())
        modify.binding.edtPhone.setText("13900001111")
        tap(modify, "确定")
        assertEquals("请输入验证码", toastText())
        // A code entered without one ever being requested for this number is refused, and the
        // server keeps the original mobile.
        modify.binding.edtCheckWord.setText("123456")
        tap(modify, "确定")
        tap(modify, "确定")
        assertEquals("请先获取验证码", toastText())
        assertEquals(mobile, user()["mobile"])
    }

    @Test
    fun realNameCertificationMarksTheUserCertified() {
        val profile = start("/profile")
        val form = tap(profile, "实名认证") as CertificationActivity
        assertFalse(form.binding.tvConfirm.isEnabled)
        form.binding.edtRealName.setText("张三")
        form.binding.edtIdCard.setText("11010519491231002X")
        // the agreement must be ticked before the form can be sent
        assertFalse(form.binding.tvConfirm.isEnabled)
        // Ticking the agreement is the last condition for enabling the confirm button once both
        // fields hold text.
        AppDriver.tap(form.binding.ivCheckBox)
        tap(form, "确定")
        assertTrue(form.isFinishing)
        assertEquals(true, user()["authentication"])
        assertTrue(DcUserManager.userInfo!!.isAuthentication())

        // the profile's row now opens the certified, read-only record
        val record = tap(profile, "实名认证") as CertificationActivity
        // The read-only record masks the id number, keeping its first three and last four
        // characters with eleven stars between them.
        assertTrue(AppDriver.texts(record).containsAll(listOf("实名认证信息暂不支持修改", "张三", "110***********002X")))
        assertFalse(record.binding.edtRealName.isEnabled)
    }

    @Test
    fun aMalformedIdNumberIsRefused() {
        val form = start("/accountCertification") as CertificationActivity
        form.binding.edtRealName.setText("张三")
        form.binding.edtIdCard.setText("12345")
        AppDriver.tap(form.binding.ivCheckBox)
        tap(form, "确定")
        assertEquals("身份证号格式错误", toastText())
        assertFalse(form.isFinishing)
        assertEquals(false, user()["authentication"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAvatarIsPickedCroppedUploadedAndSaved() {
        // FileProvider keeps the roots it read first, those of an earlier test's data folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        val edit = start("/userInfo") as EditProfileActivity
        val picture = File(edit.cacheDir, "wide.png")
        // The picked image is 300×200, and the upload check below only passes if the crop made it
        // square.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppDriver.tap(edit, "头像")
        // The avatar tap starts a chooser for a result that wraps a GET_CONTENT intent. The test
        // answers that request itself with the file's URI.
        val pick = shadowOf(edit).nextStartedActivityForResult
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Three seconds of looper time let the crop, the upload and the profile update all
        // complete.
        AppDriver.idle(3000)

        val avatar = user()["avatar"] as String
        // The saved address must sit under the server's /oss/avatar/ path with a numeric name and
        // an extension. Its part after /oss/ is the key to the uploaded bytes.
        assertTrue(avatar, avatar.matches(Regex("${server.baseUrl}/oss/avatar/\\d+\\.\\w+")))
        val uploaded = synchronized(server) { server.uploads[avatar.substringAfter("/oss/")]!! }
        val image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size)
        assertEquals(image.width, image.height)
        assertEquals("更新成功", toastText())
    }

    @Test
    fun quickAuthorisationTurnsOffOnTheServerAndOnThroughTheMiniProgram() {
        // The flag is set both on the server and locally, so the profile opens with the switch on.
        synchronized(server) { user().let { (it as MutableMap)["quickOauth"] = true } }
        DcUserManager.userInfo = DcUserManager.userInfo!!.apply { quickOauth = true }
        val profile = start("/profile") as ProfileActivity
        assertTrue(profile.binding.checkbox.isChecked)
        // Tapping the mask while the switch is on turns quick authorisation off directly on the
        // server.
        AppDriver.tap(profile.binding.viewMask, 1000)
        assertEquals(false, user()["quickOauth"])
        assertFalse(profile.binding.checkbox.isChecked)

        installWeChat()
        Thread.sleep(1100)
        AppDriver.tap(profile.binding.viewMask)
        // With WeChat installed, turning the switch on goes through the mini program rather than
        // the server. The launch query carries the session token in the bind page's path.
        val (uri, args) = WeChatProvider.queries.single()
        assertTrue(uri.path!!.endsWith("launchWXMiniprogram"))
        assertTrue(args.contains("/pages/binded/index?token=${DcUserManager.userInfo!!.sessionToken}"))
        // the mini program binds the user, then the user comes back to the profile
        synchronized(server) { (user() as MutableMap)["quickOauth"] = true }
        // Resuming the profile re-reads the user, so the flag the server set in the meantime shows
        // up as checked.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(profile)
        AppDriver.idle(1000)
        assertTrue(profile.binding.checkbox.isChecked)
        assertEquals(true, DcUserManager.userInfo!!.quickOauth)
    }
}
