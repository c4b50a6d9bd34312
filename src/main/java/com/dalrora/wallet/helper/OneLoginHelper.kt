/*
 * Wraps the UMVerify one-click login SDK in one shared object. setup must run first because it
 * creates the helper with tokenListener, and until then preToken, getToken and the custom views do
 * nothing. tokenListener reads the JSON result code and forwards each outcome to whichever
 * IOneLogin is set. release detaches the listener and drops both references.
 */
package com.dalrora.wallet.helper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.dalrora.core.ext.hide
import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.databinding.LayoutLoginOnekeyBinding
import com.dalrora.wallet.databinding.LayoutLoginTroubleBinding
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMPreLoginResultListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.view.UMAuthRegisterViewConfig

/**
 * Carrier one-click login. Its results go to iOneLogin: a token starts the login, a failure or an
 * unavailable carrier service falls back to login by SMS code.
 */
object OneLoginHelper {

    /**
     * Timeout passed to both the pre-fetch and the token request.
     */
    private const val TIMEOUT = 5000
    /**
     * Result codes are kept as strings and compared with the "code" field of the SDK's result
     * JSON.
     */
    private const val CODE_TOKEN_SUCCESS = "600000"
    private const val CODE_PAGE_SHOWN = "600001"
    private const val CODE_USER_CANCEL = "700000"
    private const val CODE_SWITCH = "700001"

    /**
     * Receives every outcome. While it is null, results are dropped.
     */
    var iOneLogin: IOneLogin? = null
    var umVerifyHelper: UMVerifyHelper? = null
        private set

    private val tokenListener = object : UMTokenResultListener {
        override fun onTokenSuccess(ret: String?) {
            val code = codeOf(ret)
            if (code == CODE_TOKEN_SUCCESS) {
                // A result with no token field gives an empty token instead of failing.
                val token = JsonUtil.jackson.readTree(ret).path("token").asText("")
                iOneLogin?.getTokenSuccess(token)
                iOneLogin?.startLogin(token)
            } else if (code == CODE_PAGE_SHOWN) {
                // 600001 means the authorisation page is showing, so the carrier service is
                // reported as supported.
                iOneLogin?.support(true)
            }
        }

        override fun onTokenFailed(ret: String?) {
            // User cancel closes the flow, and 700001 switches to another number.
            when (codeOf(ret)) {
                CODE_USER_CANCEL -> iOneLogin?.close()
                CODE_SWITCH -> iOneLogin?.switchNumber()
                else -> {
                    // Any other failure code, including unreadable JSON (codeOf gives ""), reports
                    // no support and falls back to SMS login.
                    iOneLogin?.support(false)
                    iOneLogin?.useMobileLogin()
                }
            }
        }
    }

    /**
     * Null or unparsable input gives "", which matches none of the known codes.
     */
    private fun codeOf(ret: String?): String =
        runCatching { JsonUtil.jackson.readTree(ret).path("code").asText("") }.getOrDefault("")

    fun setup(activity: Activity) {
        umVerifyHelper = UMVerifyHelper.getInstance(activity, tokenListener)
    }

    fun preToken(listener: UMPreLoginResultListener) {
        umVerifyHelper?.accelerateLoginPage(TIMEOUT, listener)
    }

    /** The "login trouble" entry of the one-click page switches to login by SMS code. */
    fun registerCustomText(activity: Activity, isAuthorize: Boolean) {
        val trouble = LayoutLoginTroubleBinding.inflate(LayoutInflater.from(activity))
        // Clicking the entry calls switchNumber, the same as result code 700001.
        trouble.tvLoginTrouble.setOnClickListener { iOneLogin?.switchNumber() }
        // Shown in the body area of the SDK's page under a fixed key.
        addView("login_trouble", trouble.root, UMAuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
    }

    fun setupCustomLogo(activity: Activity, isAuthorize: Boolean) {
        val logo = LayoutLoginOnekeyBinding.inflate(LayoutInflater.from(activity))
        logo.authorizeLayout.hide(!isAuthorize)
        addView("login_logo", logo.root, UMAuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
    }

    private fun addView(key: String, view: View, rootId: Int) {
        umVerifyHelper?.addAuthRegistViewConfig(
            key, UMAuthRegisterViewConfig.Builder().setView(view).setRootViewId(rootId).build()
        )
    }

    fun getToken(activity: Activity) {
        umVerifyHelper?.getLoginToken(activity, TIMEOUT)
    }

    /**
     * Clears the SDK listener and both references, so setup must be called again before any
     * further use.
     */
    fun release() {
        umVerifyHelper?.setAuthListener(null)
        umVerifyHelper = null
        iOneLogin = null
    }
}
