/*
 * Exercises the app's router from outside. routeCode sends a DcUriRequest, idles the main looper
 * and returns 200, the error code, or 0 if neither callback ran. started() drains the intents
 * Robolectric recorded, so each assertion sees only the starts of one request. The tests cover
 * every path in the generated annotation table, the version and sign-in gates, the built-in common
 * route, external and web links, WeChat hand-offs, links through the proxy activity, and install
 * attribution data. Before each test, leftover starts are drained so counts begin at zero.
 */
package com.dalrora.wallet.links

import android.content.Intent
import android.net.Uri
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.web.WebActivity
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.model.AppData
import com.sankuai.waimai.router.common.UriAnnotationHandler
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.generated.UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import unnamed.DcActivityManager

@RunWith(RobolectricTestRunner::class)
class RouteJobsTest {

    /**
     * A fully qualified name, because intents carry their target class as a string.
     */
    private val about = "com.dalrora.wallet.ui.about.AboutActivity"

    @Before
    fun fresh() {
        // Evaluated only for the side effects of AppDriver.server's getter, before the stub server
        // is reset.
        AppDriver.server
        StubServer.reset()
        DcUserManager.userInfo = null
        DcActivityManager.getInstance().finishAllActivity()
        // Drains starts queued by earlier work, so later single() calls see only this test's
        // intents.
        started()
    }

    /**
     * Returns the Robolectric shadow of the page's WebView so tests can read lastLoadedUrl; the
     * cast fails for any activity other than WebActivity.
     */
    private fun web(activity: android.app.Activity) =
        shadowOf((activity as WebActivity).findViewById<android.webkit.WebView>(com.dalrora.wallet.R.id.web_view))

    @Test
    fun everyRouteOfTheTableOpensItsScreenWithTheRequestsParameters() {
        val table = linkedMapOf<String, String>()
        // Runs the generated registration with a handler that only records path to class name.
        // Scheme, host and interceptors are ignored, and a repeated path keeps the class
        // registered last.
        UriAnnotationInit_59f963486c9e16b7d6a30a19f01e1699().init(object : UriAnnotationHandler() {
            override fun register(scheme: String?, host: String?, path: String?, handler: Any?, exported: Boolean, vararg i: UriInterceptor?) {
                table[path!!] = handler as String
            }
        })
        // Exactly 32 routes are expected, so adding or removing a route means updating this count.
        assertEquals(32, table.size)
        table.forEach { (path, screen) ->
            assertEquals(path, 200, routeCode("$path?id=7"))
            // single() ensures one request starts exactly one screen.
            val intent = started().single()
            assertEquals(path, screen, intent.component!!.className)
            assertEquals(path, "7", intent.data!!.getQueryParameter("id"))
            // resolveActivity checks that the target is declared in the manifest, not merely named
            // in the table.
            assertNotNull(path, AppDriver.app.packageManager.resolveActivity(intent, 0))
        }
        // a path that the table lacks completes with 404, opens nothing and tells the user
        assertEquals(404, routeCode("/no/such/page"))
        assertEquals(0, started().size)
        assertEquals("不支持的跳转链接", toastText())
    }

    @Test
    fun routeParametersGateTheVersionAndTheSignIn() {
        // Sets the installed version to 1.1.3 for the minVer comparisons below.
        shadowOf(AppDriver.app.packageManager).getInternalMutablePackageInfo(AppDriver.app.packageName).versionName = "1.1.3"
        // 1.2.0 is above 1.1.3, so the route still completes with 200 but opens the dialog host
        // instead of the screen.
        assertEquals(200, routeCode("/about?minVer=1.2.0"))
        val host = AppDriver.launch(started().single())
        assertEquals("com.dalrora.wallet.ui.pop.ActivityDialog", host.javaClass.name)
        assertTrue(AppDriver.texts(host).contains("当前版本过低，请更新到最新版本"))
        // Equal versions pass: 1.1.3 against 1.1.3 opens the screen itself.
        assertEquals(200, routeCode("/about?minVer=1.1.3"))
        assertEquals(about, started().single().component!!.className)
        // a version with one more part is newer too
        assertEquals(200, routeCode("/about?minVer=1.1.3.1"))
        assertEquals("com.dalrora.wallet.ui.pop.ActivityDialog", started().single().component!!.className)

        // When signed out, needLogin=1 fails with 500 and opens the login screen instead.
        assertEquals(500, routeCode("/about?needLogin=1"))
        assertEquals("com.dalrora.wallet.ui.login.LoginActivity", started().single().component!!.className)
        AppDriver.signIn()
        // requireAuth=true is a second form of the sign-in gate; once signed in, it lets the
        // request through.
        assertEquals(200, routeCode("/about?requireAuth=true"))
        assertEquals(about, started().single().component!!.className)
        // a signed-in user is not sent to the login page
        assertEquals(500, routeCode("/login"))
        assertEquals(0, started().size)
    }

    @Test
    fun buildInCommonRouteOpensThePageTheServerGives() {
        // Opens /about and keeps its activity, which serves as the request context below.
        val screen = AppDriver.route("/about")!!
        // The customerService page address comes from the server's common config.
        assertEquals(200, routeCode("/buildin/common?type=customerService", screen))
        val web = AppDriver.follow(screen)
        assertEquals("https://h5.wallet.example/service", web(web).lastLoadedUrl)
        // without a type the request goes on and no route takes it
        assertEquals(404, routeCode("/buildin/common"))
    }

    @Test
    fun externalLinksOpenTheBrowserOrTheirApp() {
        val screen = AppDriver.route("/about")!!
        // A bare host without a scheme gets https added before the browser hand-off.
        assertEquals(200, routeCode("www.example.com/news", screen))
        started().single().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://www.example.com/news", it.dataString)
        }
        // Encoded so the inner link survives as a single url parameter.
        assertEquals(200, routeCode("/browser/external?url=" + Uri.encode("alipays://platformapi/startapp"), screen))
        assertEquals("alipays://platformapi/startapp", started().single().dataString)
        // no app takes the link: the code's toast
        shadowOf(AppDriver.app).checkActivities(true)
        // The route answers 500, and the expected toast contains the appname value from the link.
        assertEquals(500, routeCode("https://www.example.com/pay?appname=支付宝", screen))
        assertEquals("请先安装支付宝", toastText())
    }

    @Test
    fun webLinksOpenTheInAppWebPage() {
        val page = "https://h5.wallet.example/event?id=3"
        // /browser/internal loads the decoded url into the page unchanged, query included.
        assertEquals(page, web(AppDriver.route("/browser/internal?url=" + Uri.encode(page))!!).lastLoadedUrl)
        // any other web link is wrapped into the in-app page
        assertEquals(200, routeCode(page))
        assertEquals(page, web(AppDriver.launch(started().single())).lastLoadedUrl)
    }

    @Test
    fun miniProgramAndCustomerServiceGoThroughWeChat() {
        // Before WeChat is installed, both routes still complete with 200 and only show a toast;
        // each route has its own message.
        assertEquals(200, routeCode("/miniProgram?path=pages/index&userName=gh_1"))
        assertEquals("请先安装微信", toastText())
        assertEquals(200, routeCode("/customerService/open?corpId=ww1&url=" + Uri.encode("https://work.example/kf")))
        assertEquals("当前微信版本过低，请升级以后重试", toastText())

        // After installation, the SDK's requests land in WeChatProvider.queries in the order they
        // are made.
        installWeChat()
        routeCode("/miniProgram?path=pages/index&userName=gh_1&type=0")
        routeCode("/customerService/open?corpId=ww1&url=" + Uri.encode("https://work.example/kf"))
        // Destructuring takes the first two queries: the mini program launch, then the customer
        // service chat.
        val (mini, service) = WeChatProvider.queries
        // Each query's URI path names the SDK call, and its selection args carry the route's
        // parameters.
        assertTrue(mini.first.path!!.endsWith("launchWXMiniprogram"))
        assertTrue(mini.second.containsAll(listOf("gh_1", "pages/index")))
        assertTrue(service.first.path!!.endsWith("openCustomerServiceChat"))
        assertTrue(service.second.containsAll(listOf("ww1", "https://work.example/kf")))
    }

    @Test
    fun schemeLinkGivenToTheProxyOpensItsScreen() {
        // Stored consent keeps the boot screen from stopping at the dialog.
        KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        // the app is not running: the launcher starts with the link, then opens it
        val cold = Intent(Intent.ACTION_VIEW, Uri.parse("inf://about?id=7")).setClass(AppDriver.app, UrlProxyActivity::class.java)
        Robolectric.buildActivity(UrlProxyActivity::class.java, cold).setup()
        val boot = started().single()
        assertEquals("com.dalrora.wallet.ui.boot.BootActivity", boot.component!!.className)
        // The link travels to the launcher in the extra_route_url extra.
        assertEquals("https://app.wallet.example/about?id=7", boot.getStringExtra("extra_route_url"))
        // Starts the launcher from the exact intent the proxy sent, as the system would.
        Robolectric.buildActivity(Class.forName(boot.component!!.className) as Class<android.app.Activity>, boot).setup()
        AppDriver.idle()
        // Other starts such as home may sit beside it, so the about screen is picked out by class.
        assertEquals("7", started().single { it.component?.className == about }.data!!.getQueryParameter("id"))
        // the app runs: the link opens at once
        val warm = Intent(Intent.ACTION_VIEW, Uri.parse("inf://app.wallet.example/about?id=8")).setClass(AppDriver.app, UrlProxyActivity::class.java)
        val proxy = Robolectric.buildActivity(UrlProxyActivity::class.java, warm).setup().get()
        assertEquals("8", started().single().data!!.getQueryParameter("id"))
        // Once it has handed the link on, the proxy finishes.
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun attributionDataCarryingARouteOpensIt() {
        // The finally block restores empty install data, since data set on OpenInstall would
        // otherwise outlive the test.
        try {
            // Data with no route: home must open nothing extra.
            OpenInstall.setInstallData(AppData("ch1", """{"campaign":"x"}"""))
            Robolectric.buildActivity(WalletHomeActivity::class.java).setup()
            AppDriver.idle()
            assertTrue(started().none { it.component?.className == about })
            // With a route key in the data, home opens that route once and keeps its query.
            OpenInstall.setInstallData(AppData("ch1", """{"route":"https://app.wallet.example/about?from=install"}"""))
            Robolectric.buildActivity(WalletHomeActivity::class.java).setup()
            AppDriver.idle()
            assertEquals("install", started().single { it.component?.className == about }.data!!.getQueryParameter("from"))
        } finally {
            OpenInstall.setInstallData(AppData("", ""))
        }
    }
}
