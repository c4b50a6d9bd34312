/*
 * Sends messages and action requests from native code to the page's window.DCBridge object by
 * evaluating JavaScript in a WebView. The WebView is held only weakly, and each evaluation is
 * posted through mHandler, so nothing runs once the view has been collected.
 */
package com.dalrora.core.bridge.bridge

import android.util.Log
import android.webkit.WebView
import com.dalrora.core.json.JsonUtil
import java.lang.ref.WeakReference

class DcJsBridge(
    webView: WebView
) : AbsJsBridge() {

    companion object {
        const val TAG = "DcJsBridge"
    }

    private val mWebView: WeakReference<WebView> = WeakReference(webView)

    override fun receiveMessage(message: String) {
        Log.d(TAG, "Native------->JS  $message")
        // The message is inserted raw, so it must already be a valid JavaScript expression such as
        // a JSON object literal.
        val statement = "window.DCBridge.receiveMessage($message);"
        mHandler.post {
            mWebView.get()?.evaluateJavascript(statement, null)
        }
    }

    override fun nativeAction(actionEvent: String, callback: OnNativeActionCallback) {
        Log.d(TAG, "Native------->JS   $actionEvent")
        val statement = "window.DCBridge.nativeAction($actionEvent);"
        mHandler.post {
            mWebView.get()?.evaluateJavascript(statement) {
                if (it.isNotEmpty()) {
                    try {
                        // The result arrives JSON-encoded, so "{\"a\":1}" becomes {"a":1} after
                        // removing backslashes and the outer quotes.
                        val temp = it.replace("\\", "")
                        val data = temp.substring(1, temp.length - 1)
                        callback.onCallback(JsonUtil.jackson.readValue(data, ActionBrideEvent::class.java))
                        return@evaluateJavascript
                    } catch (e: Exception) {
                    }
                }
                // Empty, unparsable or "null" results end here with a default event, so the
                // callback fires for every evaluation.
                callback.onCallback(ActionBrideEvent())
            }
        }
    }
}
