/*
 * Sets up the bound layout and makes itself the web view's controller delegate. It names the title
 * bar after each finished page and loads the address that pageUrl takes from the intent's data.
 * Back walks the page history before it closes the activity. Of the delegate calls, loading shows
 * or hides the loading dialog and the title goes to the title bar, while the left button and right
 * text are ignored.
 */
package com.dalrora.wallet.web

import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.dalrora.core.bridge.bridge.delegate.DCWebViewControllerDelegate
import com.dalrora.core.bridge.web.BaseWebActivity
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityWebBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.showLoadingDialog

/**
 * In-app browser for /browser/internal and /browser/hybird: opens the page named by the "url"
 * parameter (an inner browser link given as "url" is unwrapped) in the bridged DcWebView.
 */
class WebActivity : BaseWebActivity(), DCWebViewControllerDelegate {

    private lateinit var vb: ActivityWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityWebBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Set before any page loads, so that bridge calls from the first page reach this activity.
        vb.webView.controllerDelegate = this
        vb.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                setTitleBarTitle(view.title)
                onWebViewLoadingFinish()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (vb.webView.canGoBack()) vb.webView.goBack() else finish()
            }
        })
        // Data without a "url" parameter leaves the web view empty.
        pageUrl(intent.data)?.let { vb.webView.loadUrl(it) }
    }

    private fun pageUrl(uri: Uri?): String? {
        val url = uri?.getQueryParameter("url") ?: return null
        val inner = Uri.parse(url)
        val path = inner.path ?: ""
        return if (path.startsWith("/browser/")) pageUrl(inner) ?: url else url
    }

    override fun showLoadingView() = showLoadingDialog()

    override fun hideLoadingView() = dismissLoadingDialog()

    override fun setTitleBarLeft(needHidden: Boolean?, backBtnColor: String?) {}

    override fun setTitleBarTitle(title: String?) {
        vb.titlebar.setTitle(title ?: "")
    }

    override fun setRightTxt(text: String?) {}

    override fun onWebViewLoadingFinish() = dismissLoadingDialog()

    override fun getDCActivity(): BaseActivity = this

    override fun onDestroy() {
        // The bridged view is released before it is destroyed, and both happen before
        // super.onDestroy.
        vb.webView.release()
        vb.webView.destroy()
        super.onDestroy()
    }
}
