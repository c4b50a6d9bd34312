/*
 * Adds shared headers to every outgoing OkHttp request (JSON content type, a fixed version, an app
 * build label, channel, brand, and the session token when one exists), then checks the response. A
 * 401 clears the stored user, posts an event and routes to login on the main thread, yet still
 * returns the response. A 404 closes the response and throws DcException. Other responses are
 * returned unchanged.
 */
package com.dalrora.wallet.manager.net.interceptor

import com.dalrora.core.DcCore
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.foundation.utils.PackageUtil
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.event.CommonEventMessage
import com.dalrora.wallet.utils.MobileHelper
import java.io.IOException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.DcActivityManager

class ReqHeaderIntercept: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userInfo = DcUserManager.userInfo
        // Falls back to an empty string when there is no user or no token; the check below then
        // skips the token header.
        var sessionToken = userInfo?.sessionToken ?: ""
        val currentChannel = MobileHelper.getCurrentChannel() ?: ""
        val brand = MobileHelper.getBrand() ?: ""

        val versionName = PackageUtil.getVersionName(DcCore.getApplication())
        val versionCode = PackageUtil.getVersionCode(DcCore.getApplication())
        // For example, versionName "2.3" and versionCode 45 give "Android2.3(45)".
        val app = "Android${versionName}($versionCode)"

        Timber.tag("ReqHeaderIntercept").d(chain.request().url.encodedPath)

        // addHeader appends rather than replaces, so a header the caller already set is sent
        // twice.
        val builder = chain.request().newBuilder()
            .headers(chain.request().headers)
            .addHeader("Content-Type", "application/json")
            .addHeader("version", "1.2.0")
            .addHeader("app", app)
            .addHeader("dc_channel", currentChannel)
            .addHeader("brand", brand)

        if (sessionToken.isNotEmpty()) {
            builder.addHeader("token", sessionToken)
        }

        val response = chain.proceed(builder.build())
        if (!response.isSuccessful) {
            Timber.tag("dc-http").d("msg:%s %s networkResponse", response, response.networkResponse)
            when (response.code) {
                401 -> {
                    // Session expired: clear the user and send them to the login page
                    MainScope().launch {
                        // This block runs later on the main dispatcher, so the caller gets the 401
                        // response before the user is cleared.
                        DcUserManager.userInfo = null
                        EventBus.getDefault().post(CommonEventMessage())
                        val topActivity = DcActivityManager.getInstance().topActivity
                        DcUriRequest(topActivity, "/login".toLink()).start()
                    }
                }

                404 -> {
                    // Closed here because the caller never receives this response to release its
                    // body.
                    response.close()
                    throw DcException(404, "404 not found")
                }
            }
        }
        return response
    }
}
