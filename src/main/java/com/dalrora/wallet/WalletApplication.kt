/*
 * Sets up the app once per process. It plants a debug log tree, then builds one core config: URL
 * schemes, the login, splash and main route paths, WeChat settings, a handler for built-in routes,
 * and DcUserManager as the account state source. That config goes to DcCore, and then the stored
 * user, the theme and the dialog library are set up.
 */
package com.dalrora.wallet

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.DcApplication
import com.dalrora.core.DcCore
import com.dalrora.core.config.AppRouteConfig
import com.dalrora.core.config.DcAppScheme
import com.dalrora.core.config.DcCoreConfig
import com.dalrora.core.config.IRouteHandler
import com.dalrora.core.config.WxConfig
import com.dalrora.core.manager.DcAccountManager
import com.dalrora.wallet.helper.ThemeHelper
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.kongzue.dialogx.DialogX
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import kotlinx.coroutines.MainScope
import timber.log.Timber

class WalletApplication : DcApplication() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        val config = DcCoreConfig.Builder()
            .schemeConfig(DcAppScheme(appHost = "app.wallet.example", scheme = "https", appScheme = "inf"))
            .routeConfig(AppRouteConfig(loginPath = "/login", splashPath = "/splash", appMainPath = "/home/wallet"))
            .wxConfig(WxConfig())
            .routeHandler(object : IRouteHandler {
                // /buildin/common?type= opens the page that the server configures for that type
                override fun handleBuildInRoute(request: UriRequest, callback: UriCallback) {
                    // When the request context is a LifecycleOwner such as an activity, its
                    // lifecycle scope is used. Any other context gets a new MainScope.
                    val scope = (request.context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
                    // The "type" query parameter is required, and a URI without it throws here
                    // through !!. For example, /buildin/common?type=x passes "x".
                    AppConfigManager.loadUrlAndGo(scope, request.uri.getQueryParameter("type")!!, null, null)
                    // Success is reported as soon as loadUrlAndGo returns.
                    callback.onComplete(UriResult.CODE_SUCCESS)
                }
            })
            .accountStateConfig(DcUserManager)
            .build()
        DcCore.initialise(this, config)
        // DcCore has already been initialised at this point, so the core account manager gets the
        // user held by DcUserManager after it.
        DcAccountManager.setCurrentUser(DcUserManager.userInfo)
        // Applies the stored day/night mode before any activity is created.
        ThemeHelper.setup()
        DialogX.init(this)
    }
}
