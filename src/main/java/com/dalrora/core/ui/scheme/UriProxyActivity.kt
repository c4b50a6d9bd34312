/*
 * Turns an incoming link intent into an internal route. On each intent, dispatchRoute falls back
 * to defaultRoute when there is no data. Otherwise the first matching whiteList handler may take
 * the link. If none does, the link's scheme is rewritten. The result is routed to directly, or, if
 * no activity was on the stack when this instance was built, through a splash route carrying the
 * rewritten link.
 */
package com.dalrora.core.ui.scheme

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.dalrora.core.DcCore
import com.dalrora.wallet.ui.boot.BootActivity
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import unnamed.DcActivityManager

/**
 * 系统级Activity，路由用，请按照以下逻辑配置使用
 * App处于打开、后台状态，直接使用Routing框架进行跳转
 * App处于关闭状态，需要先播放Splash页，然后再执行Routing跳转
 *
 * 使用时继承UriProxyActivity，并在Manifest中为子类配置对应的intent-filter
 */
abstract class UriProxyActivity : AppCompatActivity() {

    //白名单，命中时交由其自行跳转
    val whiteList = hashSetOf<ISpacialRoute>()
    //创建时App是否已在运行
    val appIsAlive = !DcActivityManager.getInstance().activityStack.isEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dispatchRoute()
    }

    private fun dispatchRoute() {

        Log.d(TAG, "dispatchRoute")

        val uri = intent.data

        var scheme = intent.dataString
        // Both the Uri and its string form must be present and non-empty; otherwise defaultRoute
        // decides what happens.
        if (uri == null || scheme.isNullOrEmpty()) {
            defaultRoute()
            return
        }

        // A matching handler takes over entirely, and this method returns without routing or
        // finishing.
        if (checkWhiteList(scheme)) {
            return
        }

        //将外部scheme转换为内部路由地址
        val config = DcCore.appCoreConfig.schemeConfig


        var newRoutUrl = if (scheme.startsWith(config.appSchemeHost)) {
            scheme.replaceFirst(config.appScheme, config.scheme, true)
        } else {
            if (scheme.startsWith(config.appScheme)) {
                scheme.replaceFirst("${config.appScheme}://", "${config.schemeHost}/", true)
            } else {
                scheme
            }
        }
        Log.d(TAG, "oldScheme $scheme \tnewRouteUrl $newRoutUrl")

        Log.d(TAG, "$appIsAlive ${DcActivityManager.getInstance().activityStack}")
        DcActivityManager.getInstance().activityStack?.forEach {
            Log.d(TAG, "${it.javaClass.name}")
        }
        // appIsAlive was fixed when this instance was constructed, so onNewIntent reuses that
        // value instead of rechecking the stack.
        if (appIsAlive) {
            // The incoming extras are forwarded, and the proxy finishes whether routing succeeds
            // or fails.
            DefaultUriRequest(this, newRoutUrl)
                .putExtras(
                    intent.extras
                )
                .onComplete(
                    object : OnCompleteListener {
                        override fun onSuccess(request: UriRequest) {
                            finish()
                        }

                        override fun onError(request: UriRequest, resultCode: Int) {
                            finish()
                        }
                    }
                )
                .start()
        } else {
            startToSplash(newRoutUrl)
        }
    }

    /**
     * The splash route gets the target link under extra_route_url and ignore_advertise set to
     * true; the proxy finishes on either outcome.
     */
    protected fun startToSplash(newRoutUrl: String) {
        val args = Bundle()
        args.putString(
            bundle_route_url,
            newRoutUrl
        )
        args.putBoolean(
            bundle_ignore_splash_ad,
            true
        )
        DefaultUriRequest(this, "${DcCore.appCoreConfig.schemeConfig.schemeHost}/splash")
            .putExtras(
                args
            )
            .onComplete(
                object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        finish()
                    }

                    override fun onError(request: UriRequest, resultCode: Int) {
                        finish()
                    }
                }
            )
            .start()
    }


    /**
     * Handlers are tried in HashSet order, which is unspecified. The first one whose judgeEqual
     * accepts the link runs spacialJump, and an empty set yields false.
     */
    private fun checkWhiteList(scheme: String): Boolean {
        whiteList.forEach {
            if (it.judgeEqual(scheme)) {
                it.spacialJump(scheme)
                return true
            }
        }
        return false
    }

    /**
     * 默认路由操作
     */
    protected fun defaultRoute() {

        Log.d(TAG, "defaultRoute")

        // If activities are already running, the proxy just closes; otherwise it starts
        // BootActivity first so the app launches.
        if (!DcActivityManager.getInstance().activityStack.isEmpty()) {
            finish()
        } else {
            val intent = Intent(this, BootActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // dispatchRoute reads intent, so without setIntent it would reprocess the link from
        // creation.
        setIntent(intent)
        Log.d(TAG, "onNewIntent")
        dispatchRoute()
    }

    companion object {
        const val TAG = "UriProxyActivity"

        const val bundle_route_url = "extra_route_url"

        const val bundle_ignore_splash_ad = "ignore_advertise"
    }
}
