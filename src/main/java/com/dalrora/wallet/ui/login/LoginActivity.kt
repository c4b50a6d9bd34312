/*
 * Signs a user in, either through a carrier one-tap flow run by OneLoginHelper or through
 * phone-number and code fragments. onCreate reads the launching intent's query parameters into the
 * view model. If an authorization request already carries a mobile number, it goes straight to the
 * phone-number fragment; otherwise it shows a wait dialog and starts the one-tap flow. The one-tap
 * callback hands its token to executeOneLogin, which posts the token with the device id and parses
 * the reply into a user. The user is stored, then the activity either routes to an authorization
 * page or checks wallet info to pick the next screen.
 */
package com.dalrora.wallet.ui.login

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.visual
import com.dalrora.core.json.JsonUtil
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.storage.KVHelper
import com.dalrora.foundation.helper.DcKeyBoardHelper
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.uikit.state.viewstate.IDcViewState
import com.dalrora.wallet.R
import com.dalrora.wallet.api.WalletApi
import com.dalrora.wallet.databinding.ActivityLoginBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.IOneLogin
import com.dalrora.wallet.helper.OneLoginHelper
import com.dalrora.wallet.helper.ThemeHelper
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.model.entity.UserEntity
import com.dalrora.wallet.model.event.CommonEventMessage
import com.dalrora.wallet.push.PushManager
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialogx.dialogs.WaitDialog
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.umeng.umverify.listener.UMPreLoginResultListener
import cool.inf.mobile.R as MobileR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.ReviewHelper
import unnamed.navigationTo
import unnamed.routeUrl

class LoginActivity : BaseActivity() {

    /**
     * Holds the authorization flags written by checkAuthBundle, and the fragment index watched by
     * observerDataChange.
     */
    internal val viewModel: LoginViewModel by viewModels()
    lateinit var vb: ActivityLoginBinding
    /**
     * Created lazily once, so the isAdded check in mobileLogin and the hide in the observer act on
     * the same instance.
     */
    private val mobileFragment by lazy { InputMobileFragment() }
    private val codeFragment by lazy { InputCodeFragment() }
    /**
     * Lets useMobileLogin run only once: the first call sets it and nothing resets it, so repeated
     * one-tap callbacks cannot add the phone fragment again.
     */
    var ignoreTokenError = false
    /**
     * Both branches use the same colors and differ only in icon darkness: dark mode gets light
     * status and navigation icons.
     */
    override fun setupAppBar() {
        if (ThemeHelper.isDarkMode(this)) {
            ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(false).navigationBarColor(R.color.color_ffffff)
                .navigationBarDarkIcon(false).fitsSystemWindows(true).init()
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.color_ffffff)
                .statusBarDarkFont(true).navigationBarColor(R.color.color_ffffff)
                .navigationBarDarkIcon(true).fitsSystemWindows(true).init()
        }
    }

    /**
     * Returning null gives this screen no state view.
     */
    override fun initStateView(): IDcViewState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The observer is registered first, so any later change to the fragment index reaches it.
        observerDataChange()

        // Must run before the check below, because it sets isAuthorize and carryMobile from the
        // intent.
        checkAuthBundle()

        // For example, isAuth=true with a mobile parameter skips one-tap and opens the phone
        // fragment; isAuth=true without a mobile still goes through one-tap.
        if (viewModel.isAuthorize && viewModel.carryMobile) {
            Timber.tag("LoginLog").d("viewModel.isAuthorize")
            mobileLogin()
            return
        }

        startOnLogin()
    }

    private fun startOnLogin() {
        // A back press while loading dismisses the dialog and finishes the activity; returning
        // true consumes the press.
        WaitDialog.show("加载中")
            .setOnBackPressedListener {
                it.doDismiss()
                finish()
                return@setOnBackPressedListener true
            }
            .setMaskColor(Color.TRANSPARENT).setCancelable(false)
        // support and getTokenSuccess do nothing, so login proceeds only through startLogin; the
        // other callbacks fall back to phone login or close.
        OneLoginHelper.iOneLogin = object : IOneLogin {
            override fun support(isSupport: Boolean) {
            }

            override fun getTokenSuccess(token: String) {
            }

            override fun startLogin(token: String) {
                executeOneLogin(token)
            }

            // Closes the one-tap page first, then reuses useMobileLogin so the same once-only
            // guard applies.
            override fun switchNumber() {
                OneLoginHelper.umVerifyHelper?.quitLoginPage()
                Log.d("LoginLog","switchNumber")
                useMobileLogin()
            }

            override fun useMobileLogin() {
                if (ignoreTokenError){
                    return
                }
                ignoreTokenError = true
                Log.d("LoginLog","useMobileLogin")
                mobileLogin()
            }

            override fun close() {
                tryClose()
            }
        }
        // The helper is set up, the environment is checked, a token is pre-fetched, and the page
        // text and logo are customized by isAuthorize before getToken starts the flow.
        OneLoginHelper.setup(this)
        // 2: login service type
        OneLoginHelper.umVerifyHelper?.checkEnvAvailable(2)
        // Both success and failure dismiss the loading dialog, so it closes whatever the pre-fetch
        // outcome; the result strings are ignored.
        OneLoginHelper.preToken(object : UMPreLoginResultListener {
            override fun onTokenSuccess(p0: String?) {
                dismissLoadingDialog()
            }

            override fun onTokenFailed(p0: String?, p1: String?) {
                dismissLoadingDialog()

            }
        })

        // 设置登录框
        OneLoginHelper.registerCustomText(this,viewModel.isAuthorize)
        OneLoginHelper.setupCustomLogo(this,viewModel.isAuthorize)
        OneLoginHelper.getToken(this)
    }

    private fun checkAuthBundle() {
        // 检查是否需要授权登录
        val data = intent.data ?: return
        val isAuth = data.getQueryParameter("isAuth")
        val mobile = data.getQueryParameter("mobile") ?: ""
        // 需要授权 跳转到哪个页面；
        viewModel.authorizedType = data.getQueryParameter("authorizeType") ?: ""
        // Only the exact lowercase string "true" enables authorization; "TRUE" or "1" leaves it
        // false.
        viewModel.isAuthorize = if (isAuth == "true") true else false
        // A missing or empty mobile parameter both count as not carrying a mobile.
        viewModel.carryMobile = if (mobile.isNullOrEmpty()) false else true
        viewModel.mobileNumber = mobile ?: ""
    }

    private fun observerDataChange() {

        viewModel.fragmentLiveData.observe(this) {
            // Only index 1 acts. It hides the phone fragment, adds the code fragment and records a
            // back-stack entry, so popping shows the phone fragment again.
            if (it != null && it == 1) {
                Log.d("LoginLog", "observer 使用mobile登录")
                supportFragmentManager.beginTransaction().hide(mobileFragment).addToBackStack("mobile")
                    .setCustomAnimations(
                        MobileR.anim.on_activity_open_enter,
                        MobileR.anim.on_activity_open_exit,
                        MobileR.anim.on_activity_close_enter,
                        MobileR.anim.on_activity_close_exit
                    )
                    .add(R.id.fragment_container, codeFragment).commitAllowingStateLoss()

            }
        }

    }

    private fun mobileLogin() {
        Log.d("LoginLog", "setupViewAndEvent 使用mobile登录")
        // An already added instance is shown rather than added again, since adding the same
        // fragment twice throws.
        if (mobileFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    MobileR.anim.on_activity_open_enter,
                    MobileR.anim.on_activity_open_exit,
                    MobileR.anim.on_activity_close_enter,
                    MobileR.anim.on_activity_close_exit
                ).show(mobileFragment).commitAllowingStateLoss()
        } else {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    MobileR.anim.on_activity_open_enter,
                    MobileR.anim.on_activity_open_exit,
                    MobileR.anim.on_activity_close_enter,
                    MobileR.anim.on_activity_close_exit
                )
                .add(R.id.fragment_container, mobileFragment).commitAllowingStateLoss()
        }

        vb.tvLoginTrouble.visual()
        vb.ivBack.visual()

        // Back goes through tryClose, so it steps from the code fragment to the phone fragment
        // before closing.
        vb.ivBack.setOnClickListener {
            tryClose()
        }
        // Loads the customer service URL from app config, with the loading dialog shown before and
        // dismissed after.
        vb.tvLoginTrouble.setOnClickListener {
            // 用户未能登录
            AppConfigManager.loadUrlAndGo(
                lifecycleScope,
                EConfigUrl.customerService,
                { showLoadingDialog() },
                { dismissLoadingDialog() })
        }
    }

    private fun tryClose() {
        // More than two attached fragments pops the top back-stack entry synchronously; two or
        // fewer finishes the activity.
        if (supportFragmentManager.fragments.size > 2) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            finish()
        }
    }

    fun executeOneLogin(token: String?) {
        // A null or empty token sends no request.
        if (token.isNullOrEmpty()) {
            return
        }
        lifecycleScope.launch {
            flow<UserEntity?> {
                val url = WalletApi.login
                // The form body carries the push device id and the one-tap token.
                val param = hashMapOf<String, String>(
                    "deviceId" to PushManager.deviceId,
                    "token" to token
                )
                val headerData = HashMap<String, String>()
                val request = if (verifySet.contains(url)) {
                    val builder = Request.Builder()
                    headerData.forEach { (header, value) ->
                        if (value.isNullOrEmpty().not())
                            builder.addHeader(header, value)
                    }
                    builder.url(url).post(param.toRequestBody()).build()
                } else {
                    Request.Builder().url(url)
                        .post(param.toRequestBody()).build()
                }

                val urlPath = request.url.encodedPath
                AppConfigManager.getAppConfig()?.NVC?.path?.contains(urlPath)
                // The blocking OkHttp call runs on the IO dispatcher, so the main thread is not
                // blocked.
                val response = withContext(Dispatchers.IO) { executeRequest(request) }
                emit(response)

            }.flowOn(Dispatchers.IO)
                .catch {
                    toast(it.formatDcEx().msg)
                    OneLoginHelper.umVerifyHelper?.hideLoginLoading()
                }.collectLatest {
                    // Null arrives when the server flags an error with a known BizError code,
                    // after that error's action has run.
                    if (it == null) {
                        OneLoginHelper.umVerifyHelper?.hideLoginLoading()
                        return@collectLatest
                    }
                    // Stores the user, then notifies EventBus subscribers with a
                    // CommonEventMessage.
                    DcUserManager.setUserInfo(it)
                    EventBus.getDefault().post(CommonEventMessage())
                    // 隐藏loading
                    try {
                        OneLoginHelper.umVerifyHelper?.hideLoginLoading()
                        OneLoginHelper.umVerifyHelper?.quitLoginPage()
                    } catch (e: Exception) {
                    }

                    // Authorization routing: an empty type just finishes, "identity" opens the
                    // information page, "transfer" opens deal confirmation, and any other value
                    // opens the general authorize page. Each route finishes this activity on
                    // success or error.
                    if (viewModel.isAuthorize) {
                        if (viewModel.authorizedType.isEmpty()) {
                            finish()
                            return@collectLatest
                        }
                        if (viewModel.authorizedType == "identity") {
                            DcUriRequest(
                                this@LoginActivity, "/authorize/information".routeUrl()
                            ).onComplete(object : OnCompleteListener {
                                override fun onSuccess(request: UriRequest) {
                                    finish()
                                }

                                override fun onError(request: UriRequest, resultCode: Int) {
                                    finish()
                                }
                            }).start()
                            return@collectLatest
                        } else if (viewModel.authorizedType == "transfer") {
                            DcUriRequest(
                                this@LoginActivity, "/asset/dealConfirm".routeUrl()
                            ).onComplete(object : OnCompleteListener {
                                override fun onSuccess(request: UriRequest) {
                                    finish()
                                }

                                override fun onError(request: UriRequest, resultCode: Int) {
                                    finish()
                                }
                            }).start()
                            return@collectLatest
                        } else {
                            DcUriRequest(this@LoginActivity, "/authorize".routeUrl())
                                .onComplete(object : OnCompleteListener {
                                    override fun onSuccess(request: UriRequest) {
                                        finish()
                                    }

                                    override fun onError(request: UriRequest, resultCode: Int) {
                                        finish()
                                    }
                                }).start()
                            return@collectLatest
                        }

                    }
                    // In a plain login, wallet info decides the next screen: a null or empty
                    // wallet list, or a load error, goes to checkWalletHint; otherwise the
                    // activity just finishes.
                    viewModel
                        .loadWalletInfo()
                        .flowOn(Dispatchers.IO)
                        .catch { checkWalletHint() }
                        .collectLatest {
                            if (it?.wallets.isNullOrEmpty()) {
                                checkWalletHint()
                            } else {
                                finish()
                            }
                        }
                }
        }
    }

    /**
     * Parses the raw reply. An empty body throws DcException 501. If err is true, msg defaults to
     * "请求失败" and code to 500; a code unknown to BizError throws DcException(code, msg), while a
     * known code runs its action and returns null. For example, {"err":true,"code":401} without
     * msg gives code 401 and the default message. Otherwise res is deserialized into UserEntity,
     * or a textual "success" node is read when res is missing.
     */
    private suspend fun executeRequest(request: Request): UserEntity? {
        val response = ApiManager.okHttpClient.newCall(request).execute()
        val resContent = response.body?.string()
        if (resContent.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        } else {
            val rootNode = JsonUtil.jackson.readTree(resContent)
            if (rootNode.path("err").asBoolean(false)) {
                val msg = rootNode.path("msg").asText("请求失败")
                val code = rootNode.path("code").asInt(500)
                val bizError = BizError.createError(code) ?: throw DcException(code, msg)
                bizError.errorAction?.invoke()
            } else {
                // 如果当前接口无返回值 则手动塞入默认值
                val resNode = rootNode.get("res")
                val user: UserEntity? = if (resNode == null) {
                    JsonUtil.jackson.reader().readValue(JsonNodeFactory.instance.textNode("success"))
                } else {
                    JsonUtil.jackson.readValue(
                        resNode.toString(),
                        object : TypeReference<UserEntity>() {})
                }
                return user
            }
        }
        return null
    }

    fun checkWalletHint() {
        // In review mode the activity always goes to the wallet home.
        if (ReviewHelper.isReview()) {
            navigationTo("/home/wallet")
            finish()
        } else {
            // The flag defaults to true, so the first call shows the wallet hint and clears the
            // flag; every later call goes to the wallet home.
            val isRouteToWalletHint = KVHelper.decodeBoolean("isRouteToWalletHint", true)
            if (isRouteToWalletHint) {
                KVHelper.encodeBoolean("isRouteToWalletHint", false)
                navigationTo("/walletHint")
            } else {
                navigationTo("/home/wallet")
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the one-tap helper and hides any open keyboard when the activity is destroyed.
        OneLoginHelper.release()
        DcKeyBoardHelper.hideKeyboard(window.decorView)
    }
}
