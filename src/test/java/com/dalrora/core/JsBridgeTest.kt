/*
 * Tests the web bridge under Robolectric. A JSON message is sent into the bridge, the main looper
 * runs, and the answer is parsed from the last script the WebView evaluated.
 */
package com.dalrora.core

import android.app.Activity
import android.os.Looper
import com.dalrora.core.bridge.web.DcWebView
import com.dalrora.core.json.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    private fun reply(webView: DcWebView, message: String): Map<String, Any?> {
        webView.jsBridge.sendMessage(message)
        // The looper runs so that work posted to the main thread has evaluated its reply before
        // the shadow is read.
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        // Strips the receiveMessage( call around the JSON. substringBeforeLast keeps any ");"
        // inside the data intact.
        return JsonUtil.jsonToMap(js.substringAfter("window.DCBridge.receiveMessage(").substringBeforeLast(");"))
    }

    @Test
    fun h5CallIsDispatchedToItsModuleAndAnswered() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = DcWebView(activity)

        val env = reply(webView, """{"module":"common","method":"getenv","callbackId":"c1"}""")
        assertEquals("c1", env["callbackId"])
        assertEquals("0", env["code"])
        assertEquals("Release", env["data"])

        // A known module with an unknown method still answers, with code "404" and the caller's
        // callbackId.
        val missing = reply(webView, """{"module":"common","method":"nothing","callbackId":"c2"}""")
        assertEquals("c2", missing["callbackId"])
        assertEquals("404", missing["code"])
    }
}
