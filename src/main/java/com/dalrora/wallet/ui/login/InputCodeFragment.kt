/*
 * Runs the SMS-code step of login. It checks that an SMS may be sent, sends the code, takes the
 * code the user types and signs in with it. The first visibility, and later visibilities while the
 * shared view model still asks for it, run the send check. Success there updates the hint text,
 * focuses the input and starts a resend countdown. A completed code triggers login, which stores
 * the user, posts an event and either routes to an authorize page or checks the user's wallets.
 * Each login branch ends by finishing the host activity.
 */
package com.dalrora.wallet.ui.login

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.storage.KVHelper
import com.dalrora.uikit.base.lazy.DcVisibilityFragment
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityCheckLoginBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.event.CommonEventMessage
import com.dalrora.wallet.push.PushManager
import com.dalrora.wallet.uikit.widget.PasteEditText
import com.dalrora.wallet.uikit.widget.VerificationCodeInputView
import com.dalrora.wallet.utils.span.SpanUtils
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.routeUrl

class InputCodeFragment : DcVisibilityFragment() {

    /**
     * Assigned in onCreateView and read by every other method; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vb: ActivityCheckLoginBinding

    /**
     * Scoped to the host activity, so it carries state other screens set, such as mobileNumber,
     * isAuthorize and authorizedType.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    private var ets: List<PasteEditText> = emptyList()
    private var cm: ClipboardManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewAndEvent()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The first time the page is shown, the code is sent without a tap.
        checkLoginAnsSendCode()
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        // The success path of the send check clears this flag, so later visits resend only while
        // no send has yet succeeded.
        if(viewModel.showAutoShowCaptcher){
            checkLoginAnsSendCode()
        }
    }

    private fun setupViewAndEvent() {
        cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        vb.edtCode.setOnInputListener(
            object : VerificationCodeInputView.OnInputListener {
                override fun onInput() {
                }

                override fun onComplete(code: String?) {
                    // A null or empty code from the widget is ignored and no login request is
                    // made.
                    if (code.isNullOrEmpty()) {
                        return
                    }
                    login(code)
                }
            }
        )
        // The resend label doubles as the button; updateCountDown disables it until the countdown
        // ends.
        vb.tvCountDown.setOnShakeClickListener {
            checkLoginAnsSendCode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = ActivityCheckLoginBinding.inflate(inflater, container, false)
        return vb.root
    }

    private fun pasteCode() {
        val clipData = cm?.primaryClip
        if (clipData != null && clipData.itemCount > 0) {
            val code = clipData.toString()
            vb.edtCode.setCode(code)
        }
    }

    private fun checkLoginAnsSendCode() {
        // The call waits until the fragment is resumed, so requireActivity and vb are usable
        // inside it.
        lifecycleScope.launchWhenResumed {
            CommonApiHelper.checkSafeForSms(viewModel.mobileNumber, "login", requireActivity(),
                {
                    // Clearing the flag stops onVisibleExceptFirst from sending another code on
                    // later visits.
                    viewModel.showAutoShowCaptcher = false
                    SpanUtils.with(vb.tvDesc)
                    .append("已向").append(viewModel.mobileNumber.toString()).setForegroundColor(
                        requireContext().getColor(R.color.color_2388ff)
                    )
                    .append("发送短信验证码")
                    .create()
                    // Focus and keyboard are requested in their own coroutine on the main
                    // dispatcher; that scope is not tied to the fragment's lifecycle.
                    MainScope().launch {
                        vb.edtCode.mEditText.requestFocus()
                        showSoftKeyboard(vb.edtCode.mEditText)
                    }
                    updateCountDown()
                },
                {toast(it)}
            )
        }
    }

    internal fun updateCountDown() {
        // The label is disabled at once, before the first tick, which comes only after a
        // one-second delay.
        vb.tvCountDown.isEnabled = false
        // Counts down from 60 to 0, one step per second
        flow {
            // Sixty-one values, 60 through 0, are emitted one second apart, so the label stays
            // locked for about 61 seconds.
            for (time in 60 downTo 0) {
                delay(1000)
                emit(time)
            }
        }.onEach { code ->
            vb.tvCountDown.apply {
                setTextColor(context.getColor(R.color.color_b0b0b4))
                isEnabled = false
                text = "重新获取 ${code}s"
            }
        }.onCompletion {
            // This runs when the flow finishes, or when lifecycleScope cancels it, and it
            // re-enables the label as a resend link.
            vb.tvCountDown.apply {
                setTextColor(context.getColor(R.color.color_2388ff))
                isEnabled = true
                text = "重新获取"
            }
        }.launchIn(lifecycleScope)
    }



    private fun login(code: String) {
        val deviceId = PushManager.deviceId
        // Login needs the push device id; with an empty id the user sees an error toast and no
        // request is sent.
        if(deviceId.isEmpty()){
            toast("登录出错请稍后再试")
            return
        }
        lifecycleScope.launch {
            viewModel.login(code, deviceId).onStart {
                showLoadingDialog()
            }.catch {
                toast(it.formatDcEx().msg)
            }.onCompletion { dismissLoadingDialog() }.collectLatest {
                hideKeyboard(vb.root)
                DcUserManager.setUserInfo(it)
                EventBus.getDefault().post(CommonEventMessage())
                // In authorize mode an empty authorizedType just closes the activity. "identity"
                // routes to the information page, and any other type routes to a page and then
                // closes the activity whether routing succeeds or fails.
                if (viewModel.isAuthorize) {
                    if (viewModel.authorizedType.isEmpty()) {
                        requireActivity().finish()
                    } else {
                        if (viewModel.authorizedType == "identity") {
                            DcUriRequest(requireContext(), "/authorize/information".routeUrl())
                                .onComplete(object : OnCompleteListener {
                                    override fun onSuccess(request: UriRequest) {
                                        requireActivity().finish()
                                    }

                                    override fun onError(request: UriRequest, resultCode: Int) {
                                        requireActivity().finish()
                                    }
                                }).start()
                        } else {
                            // "transfer" goes to the deal confirmation page; every other non-empty
                            // type goes to the general authorize page.
                            val path = if (viewModel.authorizedType == "transfer") "/asset/dealConfirm" else "/authorize"
                            DcUriRequest(requireContext(), path.routeUrl())
                                .onComplete(object : OnCompleteListener {
                                    override fun onSuccess(request: UriRequest) {
                                        requireActivity().finish()
                                    }

                                    override fun onError(request: UriRequest, resultCode: Int) {
                                        requireActivity().finish()
                                    }
                                })
                                .start()
                        }
                    }
                } else {
                    // In ordinary login the wallet list decides the exit. If loading fails or the
                    // list is null or empty, the wallet hint flow runs; otherwise the activity
                    // simply finishes.
                    viewModel.loadWalletInfo()
                        .flowOn(Dispatchers.IO)
                        .catch{ checkWalletHint() }
                        .collectLatest { pageWalletEntity ->
                            if (pageWalletEntity?.wallets.isNullOrEmpty()) {
                                checkWalletHint()
                            } else {
                                requireActivity().finish()
                            }
                        }
                }
            }
        }
    }

    fun checkWalletHint() {
        // The stored flag defaults to true, so the first call shows the wallet hint and saves
        // false. Every later call goes straight to the wallet home. Both paths finish the activity
        // afterwards.
        if (KVHelper.decodeBoolean("isRouteToWalletHint", true)) {
            KVHelper.encodeBoolean("isRouteToWalletHint", false)
            DcUriRequest(requireContext(), "/walletHint".routeUrl()).start()
        } else {
            DcUriRequest(requireContext(), "/home/wallet".routeUrl()).start()
        }
        requireActivity().finish()
    }

    fun showSoftKeyboard(view: View) {
        try {
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any failure while getting the service or showing the keyboard is logged under the
            // "input" tag instead of being thrown.
            inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
        } catch (e: Exception) {
            Log.e("input", e.localizedMessage)
        }
    }

    fun hideKeyboard(view: View) {
        try {
            val inputManager =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            Log.e("input", e.localizedMessage)
        }
    }
}
