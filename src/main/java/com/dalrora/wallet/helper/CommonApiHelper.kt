/*
 * Wraps ApiRepository flow requests in coroutines launched on one shared main-thread scope and
 * reports results through optional callbacks. Each method returns the launched Job so the caller
 * can cancel it. The SMS path runs in order: checkSafeForSms asks whether a captcha is needed,
 * shows a captcha dialog if so, then calls getSmsCode with the dialog's result or an empty bean.
 * The oauth2 methods read the request id and authorize message from AuthManager when the coroutine
 * starts.
 */
package com.dalrora.wallet.helper

import android.content.Context
import com.dalrora.core.DcCore
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.NameValueBean
import com.dalrora.wallet.model.entity.NotifySuccessEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

object CommonApiHelper {

    /**
     * Shared by every method; MainScope runs on the main dispatcher, so callbacks can touch UI.
     */
    private val scope: CoroutineScope = MainScope()
    private val apiRepository = ApiRepository()


    /** 获取验证码 */
    fun getSmsCode(
        phone: String,
        captchaBean: NameValueBean?,
        sendCodeType: String,
        action: (() -> Unit)? = null,
        errorAction: ((String) -> Unit)? = null
    ): Job =
        scope.launch {
            // Errors reach errorAction as the raw message; a null message becomes the text "null".
            apiRepository.getSmsCode(phone, captchaBean, sendCodeType)
                .catch { errorAction?.invoke(it.message.toString()) }
                .collectLatest { action?.invoke() }
        }

    /** 获取短信验证码前的安全校验，需要时先弹出图形验证 */
    fun checkSafeForSms(
        phoneNumber: String,
        smsType: String,
        context: Context,
        action: (() -> Unit)? = null,
        errorAction: ((String) -> Unit)? = null
    ): Job =
        scope.launch {
            apiRepository.smsCaptcha()
                .catch { errorAction?.invoke(it.formatDcEx().toString()) }
                .collectLatest { isCaptcha ->
                    if (isCaptcha == true)
                        // Only an explicit true shows the dialog; false or null sends the code
                        // straight away.
                        CaptchaDialogFactory().getCaptchaDialog(
                            context,
                            object : ICaptchaCallback {
                                override fun onVerifyCallback(captchaBean: NameValueBean?) {
                                    // A null bean from the dialog requests no code and fires
                                    // neither callback.
                                    captchaBean?.let {
                                        getSmsCode(phoneNumber, it, smsType, action, errorAction)
                                    }
                                }
                            },
                            null
                        ).show()
                    else
                        getSmsCode(
                            phoneNumber,
                            NameValueBean("", "", "", ""),
                            smsType,
                            action,
                            errorAction
                        )
                }
        }

    /** oauth2/notify（授权通知） */
    fun oauth2Notify(walletId: String?, action: ((NotifySuccessEntity) -> Unit)? = null): Job =
        scope.launch {
            val requestId = AuthManager.requestId
            apiRepository.oauth2Notify(requestId, walletId)
                .catch {
                    // Failures only show a toast; action is not invoked.
                    DcCore.appCoreConfig.toast.showShort(it.formatDcEx().msg)
                }.collectLatest {
                    action?.invoke(it)
                }
        }


    /**
     * 授权完成通知
     */
    fun oauth2IdentifySuccess(
        action: ((String) -> Unit)? = null,
        failed: ((String) -> Unit)? = null
    ): Job =
        scope.launch {
            val requestId = AuthManager.requestId
            val authorizeMsg = AuthManager.authorizeMsg
            // openid is null when no authorize message is stored.
            apiRepository.oauth2IdentifySuccess(requestId, authorizeMsg?.openid)
                .catch {
                    failed?.invoke(it.formatDcEx().msg)
                }.collectLatest {
                    // The result is converted to a string before reaching action.
                    action?.invoke(it.toString())
                }
        }


}
