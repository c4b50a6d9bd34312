/*
 * Checks each router request's query parameters before letting it continue down the interceptor
 * chain. A URL that contains the app's scheme host and asks for a newer minVer opens the update
 * dialog route instead. A needLogin or requireAuth flag of 1 or true while logged out sends the
 * user to the configured login path. Requests for the login path are stopped when a user is
 * already signed in, and all other requests call onNext.
 */
package com.dalrora.core.route.interceptor

import android.net.Uri
import com.dalrora.core.DcCore
import com.dalrora.core.manager.DcAccountManager
import com.dalrora.core.route.ext.KtStringUtils
import com.dalrora.core.route.ext.toLink
import com.dalrora.foundation.utils.PackageUtil
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriInterceptor
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult
import java.util.Locale

class RouterParamsInterceptor : UriInterceptor {
    override fun intercept(request: UriRequest, callback: UriCallback) {
        val requestUrl = request.uri.toString()
        if ((requestUrl.contains(DcCore.appCoreConfig.schemeConfig.schemeHost) && needUpdateApp(request.uri))) {
            Router.startUri(request.context, "dialog/host".toLink())
            // Reporting success ends the chain here, so the requested page is not opened after the
            // update dialog.
            callback.onComplete(UriResult.CODE_SUCCESS)
            return
        }
        if (!checkUriParameterLogin(request.uri)) {
            Router.startUri(
                request.context, DcCore.appCoreConfig.routeConfig?.loginPath?.run {
                    toLink()
                }
            )
            // CODE_ERROR ends the chain, so the login page started above takes the place of the
            // requested page.
            callback.onComplete(UriResult.CODE_ERROR)
        } else if (DcCore.appCoreConfig.routeConfig?.loginPath?.let {
                // Keeps a signed-in user from being routed to the login page again.
                request.uri.toString().startsWith(it.toLink()) && DcAccountManager.getCurrentUser() != null
            } == true) {
            callback.onComplete(UriResult.CODE_ERROR)
            return
        } else {
            callback.onNext()
        }
    }

    private fun needUpdateApp(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        val minVersion = queryUriParameter(uri, "minVer")
        if (minVersion.isNullOrEmpty()) {
            return false
        }
        return KtStringUtils.needUpdateApp(
            minVersion,
            PackageUtil.getVersionName(DcCore.application)
        )
    }


    /**
     * Returns false only when a flag requires login and the user is logged out; an exception while
     * reading the parameters lets the request through.
     */
    private fun checkUriParameterLogin(uri: Uri):Boolean {
        return try {
            val needLogin = queryUriParameter(uri, "needLogin")
            if (!needLogin.isNullOrEmpty()) {
                if (!checkoutLogin(needLogin)) {
                    return false
                }
            }
            val requireAuth = queryUriParameter(uri, "requireAuth")
            return checkoutLogin(requireAuth)
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    private fun checkoutLogin(requireAuth: String?): Boolean {
        if ("1".equals(requireAuth, true) || "true".equals(requireAuth, true)) {
            return DcCore.appCoreConfig.iDcAccountState?.let {
                it.isLogin
            } ?: true
        }
        return true
    }

    private fun queryUriParameter(uri: Uri, key: String): String? {
        val value = uri.getQueryParameter(key)
        // fall back to the lower-cased key when the parameter is missing or empty
        if (value.isNullOrEmpty()) {
            // For example, "needLogin" is looked up again as "needlogin".
            return uri.getQueryParameter(key.lowercase(Locale.getDefault()))
        }
        return value
    }
}
