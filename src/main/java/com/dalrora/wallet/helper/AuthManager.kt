/*
 * Keeps process-wide state for an authorization request from a calling app and hands control back
 * to that app afterwards. recordCallerAppUrl stores the incoming URI and its host. fetchRequestId
 * saves the redirect URI and then asks ApiRepository for a request id. backToCallerApp opens the
 * given URI, or the saved redirect URI when none is given, and then finishes the activity. Because
 * this is an object, every field is shared by all callers and stays set until release or clear
 * resets it.
 */
package com.dalrora.wallet.helper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.model.entity.AuthorizeDetailEntity
import com.dalrora.wallet.model.entity.RequestIdEntity
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import timber.log.Timber

object AuthManager {

    var host: String? = ""
    //授权目标手机号
    var authMobile : String = ""

    private var redirectUri: String? = ""
    var requestId: String = ""

    //授权信息
    var authorizeMsg: AuthorizeDetailEntity? = null

    private var uri: Uri? = null
    fun recordCallerAppUrl(uri: Uri) {
        this.uri = uri
        host = uri.host
    }

    private val apiRepository = ApiRepository()

    /**
     * Resets every field to the same values that release uses.
     */
    fun clear() {
        host = null
        uri = null
        redirectUri = null
        authMobile = ""
        requestId = ""
        authorizeMsg = null
    }

    //清除全部信息
    fun release() {
        host = null
        uri = null
        redirectUri = null
        authMobile = ""
        requestId = ""
        authorizeMsg = null
    }

    suspend fun fetchRequestId(
        appid: String?,
        chain_id: String?,
        scopes: String?,
        redirect_uri: String?,
        state: String?
    ): RequestIdEntity {
        // Saved here so that backToCallerApp can fall back to it when it gets no URI string.
        redirectUri = redirect_uri
        return apiRepository.getRequestId(appid, chain_id, scopes, redirect_uri, state)
    }


    fun backToCallerApp(act: Activity, uriString: String?) {
        if (uriString.isNullOrEmpty()) {
        } else {
            val uri = Uri.parse(uriString)
            if (uri.scheme.equals("android-app")) {
                val host = uri.host
                if (host.isNullOrEmpty()) {
                    release()
                    act.finish()
                    return
                }
                val pm = act.packageManager
                var launchIntent = pm.getLaunchIntentForPackage(host)
                launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // the target app may not be installed, in which case there is no launch intent
                launchIntent?.let { act.startActivity(it) }
                release()
                act.finish()
            } else {
                // Any other scheme is opened with ACTION_VIEW, and startActivity throws when
                // nothing can handle it. In both outcomes the state is released and the activity
                // is finished.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    act.startActivity(intent)
                    release()
                    act.finish()
                } catch (e: Exception) {
                    release()
                    act.finish()
                    Timber.tag("err").e(e.localizedMessage)
                }
            }
            return
        }
        // This is reached only when uriString is null or empty.
        redirectUri.let {
            if (it.isNullOrEmpty()) {
                release()
                act.finish()
                return
            }
            DcUriRequest(act, it).onComplete(object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    release()
                    act.finish()
                }
                // On a routing error only the activity is finished, and the stored state is left
                // in place.
                override fun onError(request: UriRequest, resultCode: Int) {
                    act.finish()
                }
            }).start()
        }
    }


}
