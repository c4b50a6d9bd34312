/*
 * Accepts incoming deep-link intents, rewrites their URL into the router's scheme, forwards them,
 * and then finishes itself. onCreate and onNewIntent both do the same two steps: first
 * recordCallApp, then dispatchRoute. If the intent has no data, defaultRoute runs. Otherwise a
 * whitelisted handler may take the URL itself. Failing that, the rewritten URL is started through
 * the router directly if other activities existed when this one was built, or it goes to the
 * splash route with the URL and an ad-skip flag in the extras.
 */
package com.dalrora.wallet.proxy

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalrora.core.DcCore
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.core.ui.scheme.ISpacialRoute
import com.dalrora.wallet.helper.AuthManager
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import timber.log.Timber
import unnamed.DcActivityManager

class UrlProxyActivity : AppCompatActivity() {

    companion object {

        const val TAG = "UriProxyActivity"

        /**
         * Extra key that startToSplash uses to pass the rewritten route URL to the splash route.
         */
        const val bundle_route_url = "extra_route_url"

        const val bundle_ignore_splash_ad = "ignore_advertise"
    }

    // Evaluated when the activity is constructed, before it registers itself
    val appIsAlive: Boolean = !DcActivityManager.getInstance().activityStack.isEmpty()

    /**
     * checkWhiteList asks the entries in the set's iteration order, and the first one that matches
     * handles the URL.
     */
    private val whiteList = HashSet<ISpacialRoute>().apply {
        add(AuthHandler(this@UrlProxyActivity))
    }

    private fun dispatchRoute() {
        Log.d(TAG, "dispatchRoute")
        val uri = intent.data
        val oldSchemeRouteUrl = intent.dataString
        // Both a null and an empty data string count as no link.
        if (uri == null || oldSchemeRouteUrl.isNullOrEmpty()) {
            return defaultRoute()
        }
        //如果白名单列表中有  则可以直接跳
        if (checkWhiteList(oldSchemeRouteUrl)) {
            return
        }
        val schemeConfig = DcCore.appCoreConfig.schemeConfig
        val newRouteUrl = when {
            oldSchemeRouteUrl.startsWith(schemeConfig.appSchemeHost) -> {
                oldSchemeRouteUrl.replaceFirst(
                    schemeConfig.appScheme,
                    schemeConfig.scheme,
                    true
                )
            }
            oldSchemeRouteUrl.startsWith(schemeConfig.appScheme) -> {
                oldSchemeRouteUrl.replaceFirst(
                    "${schemeConfig.appScheme}://",
                    "${schemeConfig.schemeHost}/",
                    true
                )
            }
            else -> {
                oldSchemeRouteUrl
            }
        }
        Timber.tag(TAG).d("oldScheme $oldSchemeRouteUrl \tnewRouteUrl $newRouteUrl")
        Log.d(TAG, "$appIsAlive ${DcActivityManager.getInstance().activityStack}")
        DcActivityManager.getInstance().activityStack?.forEach {
            Log.d(TAG, it.javaClass.name)
        }
        // 程序在后台或者closed
        if (appIsAlive) {
            DefaultUriRequest(this, newRouteUrl)
                .putExtras(intent.extras)
                .onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        finish()
                    }

                    override fun onError(request: UriRequest, resultCode: Int) {
                        finish()
                    }
                })
                .start()
        } else {
            startToSplash(newRouteUrl)
        }
    }

    protected fun startToSplash(newRoutUrl: String) {
        val bundle = Bundle()
        bundle.apply {
            putString(bundle_route_url, newRoutUrl)
            putBoolean(bundle_ignore_splash_ad, true)
        }
        // startToSplash finishes this activity in both callbacks, the same way the direct route
        // does.
        DefaultUriRequest(this, "${DcCore.appCoreConfig.schemeConfig.schemeHost}/splash")
            .putExtras(bundle)
            .onComplete(object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    finish()
                }

                override fun onError(request: UriRequest, resultCode: Int) {
                    finish()
                }
            })
            .start()
    }

    private fun checkWhiteList(dataString: String): Boolean {
        for (route in whiteList) {
            // The matching route performs the jump itself. This method only stops the scheme
            // rewrite; it does not finish the activity.
            if (route.judgeEqual(dataString)) {
                route.spacialJump(dataString)
                return true
            }
        }
        return false
    }

    protected fun defaultRoute() {
        Timber.tag(TAG).d("defaultRoute")
        // With no link, this activity just closes if others exist; otherwise it cold-starts the
        // app through BootActivity.
        if (!DcActivityManager.getInstance().activityStack.isEmpty()) {
            finish()
        } else {
            startActivity(Intent(this, BootActivity::class.java))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes dispatchRoute and recordCallApp read this new intent rather than the one
        // that launched the activity.
        setIntent(intent)
        Timber.tag(TAG).d("onNewIntent")
        recordCallApp(intent)
        dispatchRoute()
    }

    private fun recordCallApp(intent: Intent) {
        val data = intent.dataString
        // Only oauth links record the caller, and only when the referrer is not null.
        if (data != null && data.startsWith("inf://app/oauth")) {
            referrer?.let {
                AuthManager.recordCallerAppUrl(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent bar is set up before super.onCreate.
        ImmersionBar.with(this).transparentBar().init()
        super.onCreate(savedInstanceState)
        recordCallApp(intent)
        dispatchRoute()
    }

}
