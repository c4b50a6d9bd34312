/*
 * Extends WebView into a page host that can call native code, wiring itself up entirely during
 * construction. setupBridge makes a DcJsBridge, registers four modules with it and exposes it to
 * page scripts as DCBridge. The settings step then turns on JavaScript, DOM storage and caching,
 * and a chrome client handles alert calls. As the route and view delegate handed to the modules,
 * the view routes their requests to the app toast, the hosting Activity, DcUriRequest or
 * controllerDelegate.
 */
package com.dalrora.core.bridge.web

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.dalrora.core.DcCore
import com.dalrora.core.bridge.bridge.DcJsBridge
import com.dalrora.core.bridge.bridge.IBridgeModule
import com.dalrora.core.bridge.bridge.delegate.DCWebViewControllerDelegate
import com.dalrora.core.bridge.bridge.delegate.IRouteModuleDelegate
import com.dalrora.core.bridge.bridge.delegate.IViewModuleDelegate
import com.dalrora.core.bridge.bridge.module.AccountModule
import com.dalrora.core.bridge.bridge.module.CommonModel
import com.dalrora.core.bridge.bridge.module.RouteModule
import com.dalrora.core.bridge.bridge.module.ViewModule
import com.dalrora.core.route.DcUriRequest
import java.lang.ref.WeakReference

class DcWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), IRouteModuleDelegate, IViewModuleDelegate {

    lateinit var jsBridge: DcJsBridge
    lateinit var viewModule: ViewModule
    /**
     * Optional host controller; loading and right-text requests are silently dropped while it is
     * null.
     */
    var controllerDelegate: DCWebViewControllerDelegate? = null

    var refreshStateListener: RefreshStateListener? = null

    /**
     * Runs inside the constructor, so the bridge and settings are in place before any page can be
     * loaded.
     */
    init {
        setupWebView()
    }

    private fun setupWebView() {
        setupBridge()
        setupWebSetting(settings)
        setupWebChrome()
    }

    private fun setupWebChrome() {
        webChromeClient = object : WebChromeClient() {
            // Returning true after confirming stops the default dialog and lets the page's alert
            // call return, so alert text only reaches the debug log.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                Log.d("DcWebView", (message ?: ""))
                result?.confirm()
                return true
            }
        }
    }

    private fun setupBridge() {
        // Must be assigned before createModule, which passes jsBridge to every module; reading the
        // lateinit field earlier would throw.
        jsBridge = DcJsBridge(this)
        createModule().forEach {
            jsBridge.registerModule(it)
        }
        // This name must match the one removed in release.
        addJavascriptInterface(jsBridge, "DCBridge")
    }

    private fun createModule(): ArrayList<IBridgeModule> {
        // Kept in a field as well as being registered, so the same ViewModule instance is
        // reachable from outside.
        viewModule = ViewModule(this, WeakReference(context), jsBridge)
        return arrayListOf(
            AccountModule(jsBridge, WeakReference(context)),
            CommonModel(jsBridge, WeakReference(context)),
            viewModule,
            RouteModule(this, WeakReference(context), jsBridge)
        )
    }

    private fun setupWebSetting(webSetting: WebSettings) {

        webSetting.apply {
            domStorageEnabled = true // 开启 DOM storage API 功能
            loadWithOverviewMode = false
            saveFormData = true // 保存表单数据
            setSupportZoom(true) // 支持缩放
            builtInZoomControls = false
            displayZoomControls = false
            setAppCacheEnabled(true) //使用本地缓存
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true // 自适应屏幕
            setInitialScale(100)
            setJavaScriptEnabled(true)
            blockNetworkImage = false
            setDomStorageEnabled(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportMultipleWindows(true)
        }
        // mixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // A fixed 100 percent text zoom keeps page text at its CSS size whatever the system font
        // scale.
        webSetting.textZoom = 100
    }

    fun release() {
        // Pages loaded after this call no longer get a DCBridge object.
        removeJavascriptInterface("DCBridge")
    }

    override fun showToast(message: String?) {
        // Null or empty messages produce no toast.
        if (!message.isNullOrEmpty()) DcCore.appCoreConfig.toast.showShort(message)
    }

    override fun finish() {
        (context as? Activity)?.finish()
    }

    override fun route(url: String?) {
        // A null or empty url is ignored rather than passed to the router.
        if (!url.isNullOrEmpty()) DcUriRequest(context, url).start()
    }

    override fun hideLoadingDialog() {
        controllerDelegate?.hideLoadingView()
    }

    override fun setTitleBar(needHidden: Boolean?, backBtnColor: String?) {

    }

    override fun showLoadingDialog() {
        controllerDelegate?.showLoadingView()
    }

    override fun setRightTxt(text: String?) {
        controllerDelegate?.setRightTxt(text)
    }

    override fun updateStatusFont(darkTheme: Boolean?) {

    }

    interface RefreshStateListener {
        fun refreshState(enable: Boolean)
    }
}
