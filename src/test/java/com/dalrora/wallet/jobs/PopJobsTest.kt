/*
 * Robolectric tests for the pop-ups that follow the home screen's first focus (update offer, timed
 * image, reward) and for the /dialog/host update flow. Pop-ups are driven from StubServer config
 * keys, and the home is built from the intent the boot screen starts, so it can be paused and
 * resumed between pop-ups. Each pop-up must be closed and the home resumed before the next one is
 * asked for, and ones seen in a version do not come back on the next start. The host tests cover
 * the market link, a local APK download and the toast-and-close cases.
 */
package com.dalrora.wallet.jobs

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.ui.pop.ActivityDialog
import com.dalrora.wallet.ui.pop.AppUpdateDialog
import com.dalrora.wallet.ui.pop.CommonImgDialogActivity
import com.dalrora.wallet.ui.pop.RewordPopActivity
import com.dalrora.wallet.web.WebActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.libpag.PAGFile
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer
import unnamed.DcActivityManager
import java.io.File
import java.time.Duration

/** The home's launch pop-ups one after another, the dialog host's update, the update itself. */
@RunWith(RobolectricTestRunner::class)
class PopJobsTest {

    private val app get() = AppDriver.app
    /**
     * Fixed when the class is built; the image pop-up's window runs from one minute before this to
     * one minute after, so it is open while the test runs.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        StubServer.reset()
        DcActivityManager.getInstance().finishAllActivity()
        // Clears the cached app and home configs, so the values configured in each test are
        // fetched again.
        AppConfigManager.appConfig = null
        AppConfigManager.homeConfig = null
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
    }

    /** Starts the app; returns the home screen's controller, so that it can be paused and resumed. */
    private fun startHome(): ActivityController<WalletHomeActivity> {
        // Boots the app and takes the intent it starts, which must be the home; the home is then
        // built from that intent, so the controller can pause and resume it.
        Robolectric.buildActivity(BootActivity::class.java).setup()
        AppDriver.idle(800)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WalletHomeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(WalletHomeActivity::class.java, intent).setup()
    }

    /** The home gains focus: after a second the next pop-up is asked for; it is opened over the paused home. */
    private fun nextPop(home: ActivityController<WalletHomeActivity>): Activity? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Returns null when no pop-up was started within the 1100 ms.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        // The home is paused before the pop-up is built, as it would be when covered by another
        // activity.
        home.pause()
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    private fun popConfigs(updateType: String) {
        // A weak update offer with version 23011200, an image pop-up whose window contains now and
        // whose configVersion is 4, and a reward for token 1 of a series.
        StubServer.config("home.updateConfig", mapOf("versionCode" to 23011200, "versionName" to "1.2.0", "updateType" to updateType,
            "updateContent" to "新版本上线", "marketUrl" to "https://h5.wallet.example/market"))
        StubServer.config("home.openPopConfig", mapOf("imageUrl" to AppDriver.server.baseUrl + "/img/5.png",
            "targetUrl" to "https://h5.wallet.example/event", "startAt" to now - 60_000, "endAt" to now + 60_000, "configVersion" to 4))
        StubServer.config("home.rewordPop", mapOf("tokenId" to "1", "tokenName" to "星空 #1", "protocol" to "ERC721",
            "blockchainId" to "1", "contractName" to "星空系列", "contractAddress" to "0xc0ffee0000000000000000000000000000000001"))
    }

    @Test
    fun onFirstFocusHomeShowsUpdateThenImageThenRewardOncePerVersion() {
        popConfigs("weak")
        val home = startHome()
        home.windowFocusChanged(true)
        val update = nextPop(home) as AppUpdateDialog
        assertTrue(AppDriver.texts(update).containsAll(listOf("新版本上线", "不再提醒")))
        // 不再提醒 dismisses the offer, and the image pop-up is asked for next.
        AppDriver.tap(update, "不再提醒")
        val image = nextPop(home) as CommonImgDialogActivity
        assertEquals("https://h5.wallet.example/event", image.clickLink)
        AppDriver.tap(image.viewBinding.closeIv)
        assertTrue(image.isFinishing)
        // Resuming the home is what lets the next pop-up be asked for after the image closes.
        home.resume()
        val reward = nextPop(home) as RewordPopActivity
        AppDriver.idle()
        // The reward's PAG composition shows the token name in its text data at index 7.
        assertEquals("星空 #1", (reward.viewBinding.pagView.composition as PAGFile).getTextData(7).text)
        assertEquals(View.VISIBLE, reward.viewBinding.closeView.visibility)
        AppDriver.tap(reward.viewBinding.closeView)
        home.resume()
        // After the reward, no further pop-up is started.
        assertNull(nextPop(home))
        // the next start shows none of them again: each was seen in its version
        val again = startHome()
        again.windowFocusChanged(true)
        assertNull(nextPop(again))
    }

    @Test
    fun theImagePopUpsTapOpensItsLink() {
        StubServer.config("home.openPopConfig", mapOf("imageUrl" to AppDriver.server.baseUrl + "/img/5.png",
            "targetUrl" to "https://h5.wallet.example/event", "startAt" to now - 60_000, "endAt" to now + 60_000, "configVersion" to 1))
        val home = startHome()
        home.windowFocusChanged(true)
        val image = nextPop(home) as CommonImgDialogActivity
        AppDriver.tap(image.viewBinding.bgIv)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://h5.wallet.example/event", web.data?.getQueryParameter("url"))
        assertTrue(image.isFinishing)
    }

    @Test
    fun forceAndStrongOffersAndTheBackKey() {
        // Builds the update dialog directly with an update entity of the given type, without going
        // through the home.
        fun offer(type: String) = Robolectric.buildActivity(AppUpdateDialog::class.java, Intent(app, AppUpdateDialog::class.java)
            .putExtra("updateVerEntity", AppUpdateInfoEntity(versionCode = 23011200, updateType = type, updateContent = "x"))).setup().get()
        val force = offer("force")
        // A forced update hides the dismiss button, and back does not close it.
        assertEquals(View.GONE, force.viewBinding.hideBtn.visibility)
        force.onBackPressed()
        assertFalse(force.isFinishing)
        val strong = offer("strong")
        // A strong update offers 下次再说, and back closes it.
        assertEquals("下次再说", strong.viewBinding.hideBtn.text)
        strong.onBackPressed()
        assertTrue(strong.isFinishing)
    }

    @Test
    fun backOnTheWeakOfferBringsOnlyTheNextPopUp() {
        popConfigs("weak")
        val home = startHome()
        home.windowFocusChanged(true)
        (nextPop(home) as AppUpdateDialog).onBackPressed()
        assertTrue(nextPop(home) is CommonImgDialogActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Opens the dialog host, checks that it offers 版本更新 and 立即更新, confirms, and returns the host
     * for the caller's checks.
     */
    private fun hostConfirm(): Activity {
        val host = AppDriver.route("/dialog/host") as ActivityDialog
        assertTrue(AppDriver.texts(host).containsAll(listOf("版本更新", "立即更新")))
        AppDriver.tap(host, "立即更新")
        AppDriver.idle(1500)
        return host
    }

    @Test
    fun dialogHostRunsTheMarketUpdateThroughTheRouter() {
        // A version to update to, with a market link, leads to a page opened with that link as its
        // url parameter.
        StubServer.config("update.versionCode", 23011200)
        StubServer.config("update.marketUrl", "https://h5.wallet.example/market")
        hostConfirm()
        assertEquals("https://h5.wallet.example/market", shadowOf(app).nextStartedActivity.data?.getQueryParameter("url"))
    }

    @Test
    fun dialogHostDownloadsTheOfferedFile() {
        // 50,000 bytes of a repeating pattern are uploaded to the stub server's /oss/app.apk and
        // are expected back byte for byte in Downloads/apk_1.0.0.apk.
        val apk = ByteArray(50_000) { (it % 13).toByte() }
        OkHttpClient().newCall(Request.Builder().url(AppDriver.server.baseUrl + "/oss/app.apk").put(apk.toRequestBody()).build()).execute().close()
        StubServer.config("update.versionCode", 23011200)
        // localUpdate makes the host download the file instead of opening the market.
        StubServer.config("update.localUpdate", true)
        val host = hostConfirm()
        AppDriver.idle(1500)
        assertTrue(host.isFinishing)
        assertArrayEquals(apk, File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk_1.0.0.apk").readBytes())
    }

    @Test
    fun dialogHostWithoutALinkToastsAndCloses() {
        StubServer.config("update.versionCode", 23011200)
        val host = hostConfirm()
        // A newer version with no link toasts 更新链接为空 and closes the host.
        assertEquals("更新链接为空", toastText())
        assertTrue(host.isFinishing)
        // an up-to-date app closes the host with nothing to do
        StubServer.config("update.versionCode", 0)
        val up = hostConfirm()
        assertTrue(up.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
