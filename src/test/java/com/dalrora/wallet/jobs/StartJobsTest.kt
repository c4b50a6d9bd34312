/*
 * Drives the app's start-up under Robolectric. Before each test, process-wide state is cleared:
 * stub server overrides, tracked activities, cached configs and the user. Each test then boots the
 * launcher through AppDriver and checks which screen follows, what KVHelper stored and which
 * intents were fired. The private helpers launch the boot activity with optional intent extras,
 * pick the single consent dialog fragment, read a page URL from the stub server's common config,
 * and click a link span in the consent text. Tests that should not stop at the consent dialog
 * first store the agreement flag themselves.
 */
package com.dalrora.wallet.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.manager.DcAccountManager
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.started
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.R
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.databinding.LayoutAdViewBinding
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.dialog.PrivacyAgreementDialog
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.web.WebActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.DcActivityManager
import java.time.Duration

/** The start, consent, splash ad, configs and review mode, cloud pages, the session. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * A getter rather than a stored value, so every use reads AppDriver.app as it is at that
     * moment.
     */
    private val app get() = AppDriver.app

    @Before
    fun setUp() {
        // These values live in singletons that outlive a test instance, so without these resets
        // one test's server overrides, open screens, configs or user would shape the next test's
        // start.
        StubServer.reset()
        DcActivityManager.getInstance().finishAllActivity()
        AppConfigManager.appConfig = null
        AppConfigManager.homeConfig = null
        DcUserManager.userInfo = null
    }

    /**
     * The extras block is applied to the intent before launch, so a test can add route data or
     * flags; with the default empty block the launcher starts plainly, and the caller gets the
     * activity AppDriver.launch returns.
     */
    private fun boot(extras: Intent.() -> Unit = {}) = AppDriver.launch(Intent(app, BootActivity::class.java).apply(extras))

    /**
     * single() throws if the dialog is absent or present twice, so every caller also checks that
     * exactly one consent dialog is up; the cast fails for any activity other than the boot
     * screen.
     */
    private fun consent(boot: Activity) =
        (boot as BootActivity).supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().single()

    /**
     * Reads config.common.<type>.url from the stub server; a missing common map or type entry
     * fails the cast, and only a missing url yields null.
     */
    private fun pageUrl(type: String) = ((StubServer.start().config["common"] as Map<*, *>)[type] as Map<*, *>)["url"]

    @Test
    fun firstStartAsksConsentOnceThenOpensHomeWithTheFetchedConfigs() {
        // Overrides the home pop config so the test can see configVersion 3 arrive in
        // AppConfigManager after the fetch.
        StubServer.config("home.openPopConfig", mapOf("imageUrl" to "x", "configVersion" to 3))
        // Built by hand rather than through boot(), so the test keeps the controller and can drive
        // the launcher's lifecycle itself.
        val launcher = Robolectric.buildActivity(BootActivity::class.java, Intent(app, BootActivity::class.java)).setup()
        val boot = launcher.get()
        AppDriver.tap(boot, "同意")
        // the system destroys the finished launcher as home shows
        launcher.pause().stop().destroy()
        val home = AppDriver.follow(boot)
        // Both must hold: home is showing, and the launcher is finishing rather than staying
        // behind it.
        assertTrue(home is WalletHomeActivity && boot.isFinishing)
        // The stored consent is what lets the later start skip the dialog.
        assertTrue(KVHelper.decodeBoolean(KVParameter.userAgreePolicy))
        // both configs came from the server and are kept for the next start
        assertTrue(KVHelper.decodeString("appConfig").contains("每条链最多添加20个钱包"))
        // The Int 3 given to the stub must arrive as the Long 3L, because assertEquals compares
        // the boxed values and Int 3 would not equal Long 3.
        assertEquals(3L, AppConfigManager.homeConfig?.openPopConfig?.configVersion)
        // a later start asks no more
        val again = boot()
        assertTrue(again is WalletHomeActivity)
        // Compared by class, because the second start opens a new home screen rather than
        // returning the first instance.
        assertEquals(home.javaClass, DcActivityManager.getInstance().topActivity.javaClass)
    }

    @Test
    fun disagreeingClosesTheLauncherAndKeepsNoConsent() {
        val boot = boot()
        // Refusing must finish the launcher, start nothing and leave the stored flag false.
        AppDriver.tap(boot, "不同意")
        assertTrue(boot.isFinishing)
        // A null here means no activity start is left in Robolectric's queue.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(KVHelper.decodeBoolean(KVParameter.userAgreePolicy))
    }

    @Test
    fun consentLinksOpenTheServersPagesInTheWebPage() {
        val boot = boot()
        // tvContent holds the consent text with one clickable span per linked label.
        val content = consent(boot).viewBinding.tvContent
        clickSpan(content, "《用户协议》")
        AppDriver.idle(800)
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The web page receives the server's URL in its url query parameter, the same value
        // pageUrl reads for this type.
        assertEquals(pageUrl("userAgreement"), web.data?.getQueryParameter("url"))
        // the checklist link leaves the app for the browser
        clickSpan(content, "《个人信息收集清单》")
        AppDriver.idle()
        val out = shadowOf(app).nextStartedActivity
        // An ACTION_VIEW intent with the link as data hands the page to the browser instead of
        // WebActivity.
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://h5.app.example/personal-information-checklist", out.dataString)
    }

    /**
     * Clicks the first ClickableSpan covering the label's first character. If the label is
     * missing, indexOf gives -1, the lookup over -1..0 finds no span, and first() throws.
     */
    private fun clickSpan(view: TextView, label: String) {
        val text = view.text as Spanned
        val at = text.indexOf(label)
        text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(view)
    }

    @Test
    fun aProxiedLinkGoesThroughTheSplashToHomeThenItsRoute() {
        // Stored consent lets the launcher pass without the dialog.
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        // toLink turns the app path into the full link the proxy accepts.
        val last = AppDriver.launch(Intent(app, UrlProxyActivity::class.java).setData(Uri.parse("/about".toLink())))
        // A set, so only which four screens opened last is checked, not their order.
        assertEquals(setOf("UrlProxyActivity", "BootActivity", "WalletHomeActivity", "AboutActivity"),
            AppDriver.opened.takeLast(4).map { it.substringAfterLast('.') }.toSet())
        assertEquals(last, DcActivityManager.getInstance().topActivity)
        // with the app alive, a link opens its screen without the splash
        AppDriver.launch(Intent(app, UrlProxyActivity::class.java).setData(Uri.parse("/about".toLink())))
        // A list this time: the order counts, and neither the launcher nor home may appear between
        // the two.
        assertEquals(listOf("UrlProxyActivity", "AboutActivity"), AppDriver.opened.takeLast(2).map { it.substringAfterLast('.') })
        // a second link handed to the proxy while it still runs opens its own screen
        val proxy = Robolectric.buildActivity(UrlProxyActivity::class.java, Intent(app, UrlProxyActivity::class.java).setData(Uri.parse("/about".toLink()))).setup()
        AppDriver.idle()
        proxy.newIntent(Intent(app, UrlProxyActivity::class.java).setData(Uri.parse("/theme".toLink())))
        AppDriver.idle()
        // The latest start must come from the /theme link, not from the first link the proxy got.
        assertEquals("com.dalrora.wallet.ui.theme.ThemeActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSignedInUserSurvivesARestart() {
        // signIn returns the user the stub server knows; the token and mobile are checked after
        // the reload.
        val user = AppDriver.signIn()
        // a new process: nothing in memory, only what was stored
        DcUserManager::class.java.getDeclaredField("userInfo").apply { isAccessible = true }.set(null, null)
        DcAccountManager.setCurrentUser(null)
        // Reruns the application's start code, which must rebuild the current account from storage
        // alone.
        app.onCreate()
        assertEquals(user.sessionToken, DcAccountManager.getCurrentUser()?.token)
        // runBlocking with single() waits for exactly one emission; a flow that emits none or
        // several throws.
        val detail = runBlocking { ApiRepository().loadUserInfo().single() }
        assertEquals(user.mobile, detail.mobile)
        // signed in, the login screen is not opened again
        assertNull(AppDriver.route("/login"))
    }

    @Test
    fun aConfiguredSplashAdCountsDownOpensItsLinkAndSkipsToHome() {
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        // The window spans from one minute before now to one minute after, so the ad counts as
        // live.
        val now = System.currentTimeMillis()
        // duration 3 drives the countdown on the skip label, and showInterval 60 is what keeps the
        // third start free of the ad.
        StubServer.config("app.bizAD", mapOf("mediaUrl" to AppDriver.server.baseUrl + "/img/9.png", "duration" to 3,
            "link" to "https://h5.wallet.example/ad", "startTime" to now - 60_000, "endTime" to now + 60_000, "showInterval" to 60))
        // the first start has no config yet: no ad; it fetches the config for the next start
        assertTrue(boot() is WalletHomeActivity)
        // On this second start the stored config holds the ad, so the boot screen stays up to show
        // it.
        val boot = boot()
        assertTrue(boot is BootActivity)
        // After 2100 ms of main-looper time, the countdown from 3 must show 2 on the skip label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertTrue(AppDriver.texts(boot).contains("跳过 2"))
        // The ad view is the first child of the splash container; binding it exposes its click
        // layer.
        val ad = LayoutAdViewBinding.bind(boot.findViewById<ViewGroup>(R.id.splash_ad_container).getChildAt(0))
        AppDriver.tap(ad.clickableLayer)
        // Tapping the ad opens its link through a page whose url parameter carries it.
        assertEquals("https://h5.wallet.example/ad", shadowOf(app).nextStartedActivity.data?.getQueryParameter("url"))
        AppDriver.tap(boot, "跳过 2")
        // skipping ends the countdown: home is opened once, not again when it runs out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000))
        // started().single() fails if the countdown also fired and home was asked for a second
        // time.
        assertTrue(AppDriver.launch(started().single()) is WalletHomeActivity && boot.isFinishing)
        // within its showInterval the ad is not shown again
        assertTrue(boot() is WalletHomeActivity)
    }

    @Test
    fun anAdOutsideItsTimeWindowIsNotShown() {
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        val now = System.currentTimeMillis()
        // endTime is one second in the past, so the window is already closed.
        StubServer.config("app.bizAD", mapOf("mediaUrl" to AppDriver.server.baseUrl + "/img/9.png",
            "startTime" to now - 60_000, "endTime" to now - 1000))
        // The first start fetches the config; the second must start without the expired ad.
        boot()
        assertTrue(boot() is WalletHomeActivity)
    }

    @Test
    fun theReviewFlagShowsTheReviewVariantOfHome() {
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        // The reviewing flag set to true switches home to its review variant.
        StubServer.config("app.reviewing", true)
        AppDriver.signIn()
        val home = boot()
        val texts = AppDriver.texts(home)
        // texts.toString() is the failure message, so a failing run prints every text on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("总览", "链接", "总量", "最近")))
        assertFalse(texts.contains("钱包地址"))
    }

    @Test
    fun aBuiltInCommonRouteOpensTheServersPageOrToastsItsRefusal() {
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        val home = boot()
        // type selects an entry in the server's common config.
        DcUriRequest(home, "/buildin/common?type=customerService".toLink()).start()
        AppDriver.idle(800)
        assertEquals(pageUrl("customerService"), shadowOf(app).nextStartedActivity.data?.getQueryParameter("url"))
        DcUriRequest(home, "/buildin/common?type=nothing".toLink()).start()
        AppDriver.idle(800)
        // An unknown type starts nothing, and the only result is a toast.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("未知的类型", toastText())
    }
}
