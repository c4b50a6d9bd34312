/*
 * Exercises the page-to-app bridge of the in-app web page. call finds the DCBridge object
 * Robolectric recorded on the WebView and invokes its @JavascriptInterface sendMessage with a JSON
 * envelope. It then idles and parses the JSON passed to window.DCBridge.receiveMessage in the last
 * evaluated script. Every answer must echo the callbackId built from the method name. Each test
 * opens a page through /browser/internal and sets webView first, because call reads it.
 */
package com.dalrora.wallet.links

import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.R
import com.dalrora.wallet.manager.DcUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WebBridgeJobsTest {

    private lateinit var webView: WebView

    @Before
    fun fresh() {
        AppDriver.server
        StubServer.reset()
        DcUserManager.userInfo = null
        started()
    }

    /** Calls window.DCBridge.sendMessage as the page's script would; the answer the app sends back. */
    private fun call(module: String, method: String, params: String = "{}"): Map<String, Any?> {
        // The name must match the one the app registers; reflection is used because the
        // interface's class is not referenced here.
        val bridge = shadowOf(webView).getJavascriptInterface("DCBridge")
        // single() requires exactly one annotated sendMessage, so an added overload with the
        // annotation would fail here.
        val send = bridge.javaClass.methods.single { it.name == "sendMessage" && it.isAnnotationPresent(JavascriptInterface::class.java) }
        // params is spliced in raw, so it must already be valid JSON; the default {} is an empty
        // object.
        send.invoke(bridge, """{"module":"$module","method":"$method","params":$params,"callbackId":"$method-1"}""")
        AppDriver.idle(400)
        val js = shadowOf(webView).lastEvaluatedJavascript
        // Cuts from after the receiveMessage( prefix to the last ); so only the argument is
        // parsed, even if it contains parentheses itself.
        val answer = JsonUtil.jsonToMap(js.substringAfter("window.DCBridge.receiveMessage(").substringBeforeLast(");"))
        assertEquals("$method-1", answer["callbackId"])
        return answer
    }

    /**
     * Only the Map part of the cast is checked at run time; the key and value types are not.
     */
    @Suppress("UNCHECKED_CAST")
    private fun data(answer: Map<String, Any?>) = answer["data"] as Map<String, Any?>

    @Test
    fun pageCallsReachTheNativeModulesAndAreAnswered() {
        // These two values make up the getVersion answer: 1.1.3 and 23011103 give the string
        // compared below.
        shadowOf(AppDriver.app.packageManager).getInternalMutablePackageInfo(AppDriver.app.packageName).apply {
            versionName = "1.1.3"
            longVersionCode = 23011103
        }
        val user = AppDriver.signIn()
        val page = "https://h5.wallet.example/bridge"
        val screen = AppDriver.route("/browser/internal?url=" + Uri.encode(page))!!
        webView = screen.findViewById(R.id.web_view)
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        // the engine reports the page loaded: its title shows in the title bar
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertTrue(AppDriver.texts(screen).contains(webView.title))

        // The account answer mirrors the signed-in user's id and mobile.
        data(call("account", "getUserInfo")).let { assertEquals(user.userId, it["userId"]); assertEquals(user.mobile, it["mobile"]) }
        assertEquals("Android1.1.3(23011103)", data(call("common", "getVersion"))["app"])
        assertEquals("Release", call("common", "getenv")["data"])
        // code is a string in the answer, and 0 means success.
        assertEquals("0", call("view", "showToast", """{"message":"已领取"}""")["code"])
        assertEquals("已领取", toastText())
        call("route", "route", """{"url":"https://app.wallet.example/about"}""")
        assertEquals("com.dalrora.wallet.ui.about.AboutActivity", started().single().component!!.className)
        val url = "${AppDriver.server.baseUrl}/xserver/common/info?type=privacyUrl"
        // The request goes to the stub server's info endpoint, and the raw response body comes
        // back as result.
        val http = call("common", "httpRequest", """{"url":"$url","method":"get","body":"","headers":{"app":"h5"}}""")
        assertTrue(data(http)["result"].toString().contains("https://h5.wallet.example/privacy"))
        // a GET may leave out its body and headers
        assertTrue(data(call("common", "httpRequest", """{"url":"$url","method":"GET"}"""))["result"].toString().contains("privacy"))
    }

    @Test
    fun failingCallsAnswerWithTheirCode() {
        // With no one signed in, getUserInfo must fail.
        webView = AppDriver.route("/browser/internal?url=" + Uri.encode("https://h5.wallet.example/x"))!!.findViewById(R.id.web_view)
        // signed out: the account module answers that no one is signed in
        assertEquals("401", call("account", "getUserInfo")["code"])
        // An unknown method answers 404.
        assertEquals("404", call("view", "noSuchMethod")["code"])
        // httpRequest with the default empty params has no url and answers 500.
        assertEquals("500", call("common", "httpRequest")["code"])
        // Port 1 on the loopback address normally refuses the connection, and a failed transport
        // answers -1.
        val refused = call("common", "httpRequest", """{"url":"http://127.0.0.1:1/x","method":"post","body":"{}","headers":{}}""")
        assertEquals("-1", refused["code"])
    }
}
