package com.dalrora.wallet.proxy

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.ui.scheme.ISpacialRoute
import com.dalrora.uikit.dialog.DcCommonDialog
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.ext.longToast
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.AuthorizeDetailEntity
import com.dalrora.wallet.ui.dialog.TransformHelper
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import unnamed.routeUrl

/**
 * The router calls judgeEqual to claim a URL and then spacialJump to handle it; the activity
 * passed in hosts every dialog and route and is the one finished.
 */
class AuthHandler(val activity: AppCompatActivity) : ISpacialRoute {

    companion object {
        const val TAG = "AuthHandler"
    }

    /**
     * Each handler creates its own repository, so one instance serves every spacialJump call on
     * this handler.
     */
    val apiRepository = ApiRepository()

    /**
     * Built on first need and then reused, so later calls show the same dialog with the listeners
     * attached on the first build.
     */
    var switchDialog: DcCommonDialog? = null

    /**
     * Built once, for the first error with code 1100; later such errors reuse it.
     */
    private var errorDialog: DcCommonDialog? = null

    /**
     * Holds the most recent detail the flow emits; it may be null.
     */
    var authorizeMsg: AuthorizeDetailEntity? = null

    override fun judgeEqual(url: String): Boolean {
        return url.startsWith("inf://app/oauth")
    }

    override fun spacialJump(url: String) {
        val uri = Uri.parse(url)
        // This is a var because a requestId fetched from the server may replace the one in the
        // link.
        var requestId = uri.getQueryParameter("requestId")
        val appId = uri.getQueryParameter("appid")
        val chainId = uri.getQueryParameter("chain_id")
        val scope = uri.getQueryParameter("scope")
        val redirectUri = uri.getQueryParameter("redirect_uri")
        val state = uri.getQueryParameter("state")
        // Defaults to false when the parameter is absent; Android also reads "false" or "0" as
        // false.
        val isScannedQrCode = uri.getBooleanQueryParameter("isScannedQrCode", false)
        // The block waits until the activity is at least CREATED and is cancelled when its
        // lifecycle ends.
        activity.lifecycleScope.launchWhenCreated {
            try {
                // Without a requestId, fetch one from the app id, chain id and scope
                if (requestId.isNullOrEmpty()
                    && !appId.isNullOrEmpty()
                    && !chainId.isNullOrEmpty()
                    && !scope.isNullOrEmpty()
                ) {
                    // The network call runs on the IO dispatcher, and the result comes back on the
                    // lifecycle scope's dispatcher.
                    val oauth2Entity = withContext(Dispatchers.IO) {
                        AuthManager.fetchRequestId(appId, chainId, scope, redirectUri, state)
                    }
                    // A null entity or a missing id leaves requestId empty, which the next check
                    // reports before returning.
                    requestId = oauth2Entity?.requestId
                    if (requestId.isNullOrEmpty()) {
                        activity.longToast("requestId is empty")
                        return@launchWhenCreated
                    }
                }
                AuthManager.requestId = requestId!!
                // Clearing before setting the new id keeps no state from an earlier request in
                // TransformHelper.
                TransformHelper.clear()
                TransformHelper.requestId = requestId
                // catch only handles errors from upstream; collectLatest cancels an unfinished
                // block when a newer value arrives.
                apiRepository.oauth2RequestDetail(requestId,isScannedQrCode)
                    .catch {
                        // Code 1100 shows a dialog whose confirm returns to the caller app with
                        // redirectUri; any other error toasts its message and finishes.
                        if (it.formatDcEx().code == 1100) {
                            if (errorDialog == null) {
                                errorDialog = DcCommonDialog.Builder(activity)
                                    .titleTxt("钱包信息有误，请核对后重试")
                                    .confirmTxt("确定")
                                    .onConfirmClick {
                                        AuthManager.backToCallerApp(
                                            activity,
                                            redirectUri
                                        )
                                    }
                                    .builder()
                            }
                            // If the dialog is already visible, return@catch leaves the handler so
                            // the dialog is not shown twice.
                            errorDialog?.run {
                                if (isShowing) {
                                    return@catch
                                }
                                setOnDismissListener {

                                }
                                show()
                            }
                        } else {
                            activity.toast(it.formatDcEx().msg)
                            activity.finish()
                        }
                    }
                    .collectLatest {
                        // The same detail goes to three holders so later screens can read it from
                        // AuthManager or TransformHelper.
                        AuthManager.authorizeMsg = it
                        TransformHelper.authorizeMsg = it
                        authorizeMsg = it
                        //判断登录状态
                        if (!DcUserManager.hasLogin) {
                            // A logged-out user goes to login with isAuth, the type and the phone
                            // number. The activity finishes on success or error, and the return
                            // skips the type branches.
                            DcUriRequest(activity, "/login".routeUrl())
                                .putUriParameter("isAuth", "true")
                                .putUriParameter("authorizeType", it?.type)
                                .putUriParameter("mobile", it?.phone_number)
                                .onComplete(object : OnCompleteListener {
                                    override fun onSuccess(request: UriRequest) {
                                        activity.finish()
                                    }

                                    override fun onError(request: UriRequest, resultCode: Int) {
                                        activity.finish()
                                    }
                                })
                                .start()
                            return@collectLatest
                        }
                        //区分授权的类型
                        if (it?.type == "identity") {
                            authIdentity()
                        }else if (it?.type == "transfer") {
                            authTransfer()
                        } else {
                            authWallet(it)
                        }
                    }
            } catch (e: Exception) {
                // Cancellation is rethrown so coroutine cancellation still propagates; any other
                // exception is logged, shown as a toast, and then the activity finishes.
                if (e is CancellationException) throw e
                Timber.tag(TAG).e(e)
                activity.toast(e.formatDcEx().msg)
                activity.finish()
            }
        }
    }

    /**
     * If the detail has a phone number that differs from the logged-in mobile, for example "A"
     * against "B", it asks to switch accounts. An empty phone number skips the check and goes
     * straight to the authorize page with the chain id.
     */
    private fun authWallet(authDetailEntity: AuthorizeDetailEntity?) {
        //判断当前登录的账号是否是phone_number字段，如果不是就重新登录
        if (!authDetailEntity?.phone_number.isNullOrEmpty() && authDetailEntity?.phone_number != DcUserManager.getUserInfo()?.mobile) {
            if (switchDialog == null) {
                switchDialog = DcCommonDialog.Builder(activity)
                    .titleTxt("当前登录账户与第三方账户不一致，是否使用第三方账户重新登录?")
                    .confirmTxt("确定")
                    .cancelTxt("取消")
                    .onConfirmClick {
                        // Logging out before the login route lets the third-party account log in.
                        DcUserManager.logout()
                        DcUriRequest(activity, "/login".routeUrl())
                            .putUriParameter("authorizeType", authDetailEntity?.type)
                            .putUriParameter("isAuth", "true")
                            .putUriParameter("mobile", authDetailEntity?.phone_number)
                            .onComplete(object : OnCompleteListener {
                                override fun onSuccess(request: UriRequest) {
                                    activity.finish()
                                }

                                override fun onError(request: UriRequest, resultCode: Int) {
                                    activity.finish()
                                }
                            })
                            .start()
                    }.builder()
            }
            // return@run only leaves this block; the return after it still stops the authorize
            // route. Cancel clears AuthManager and finishes the activity, and dismiss also
            // finishes it.
            switchDialog?.run {
                if (isShowing) {
                    return@run
                }
                setOnCancelListener {
                    AuthManager.clear()
                    activity.finish()
                }
                setOnDismissListener {
                    activity.finish()
                }
                show()
            }
            return
        }
        AuthManager.authorizeMsg = authDetailEntity
        //跳转授权页面
        DcUriRequest(activity, "/authorize".routeUrl())
            .putUriParameter("blockChainId", authDetailEntity?.chain_id)
            .onComplete(object : OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    activity.finish()
                }

                override fun onError(request: UriRequest, resultCode: Int) {
                    activity.finish()
                }
            })
            .start()
    }

    /**
     * No completion listener is set here, so this route leaves the host activity open.
     */
    private fun authTransfer() {
        DcUriRequest(activity, "/asset/dealConfirm".routeUrl())
            .start()
    }

    /**
     * A verified user gets a toast, then the success API is called. Its first callback gets a
     * redirect value for backToCallerApp, and its second gets a message to toast before finishing.
     * An unverified user is routed to the information page and finished afterwards.
     */
    private fun authIdentity() {

        if (DcUserManager.getUserInfo()?.isAuthentication() == true) {
            //已认证,直接跳转到回调地址
            activity.toast("授权成功")
            CommonApiHelper.oauth2IdentifySuccess(
                {
                    AuthManager.backToCallerApp(activity,it)
                },
                {
                    activity.toast(it)
                    activity.finish()
                }
            )
        } else {
            //未认证,跳转实名认证流程
            DcUriRequest(activity, "/authorize/information".routeUrl())
                .onComplete(object : OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        activity.finish()
                    }

                    override fun onError(request: UriRequest, resultCode: Int) {
                        activity.finish()
                    }
                })
                .start()
        }
    }
}
