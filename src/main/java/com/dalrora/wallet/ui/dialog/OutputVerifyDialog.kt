/*
 * Collects an SMS verification code and exchanges it, with the wallet id, for that wallet's
 * private key or mnemonic through ApiRepository. initDataEvent, called from onViewCreated, fills
 * in the phone number and title and then wires three paths. The send-code button runs a captcha
 * check and starts a countdown, the code field enables or disables Next, and Next calls the export
 * flow that matches type. Failures only show a toast and leave the dialog open. ImmersionBar is
 * set up in onStart and released in onDestroy.
 */
package com.dalrora.wallet.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.shortToast
import com.dalrora.wallet.R
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.databinding.DialogOutputVerifyBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Bottom dialog that asks for an SMS code before exporting the private key or mnemonic of
 * walletId. On success it passes the exported text to successAction and dismisses itself.
 * The defaults let the fragment manager make it again after its activity is recreated; that copy
 * has lost its caller's successAction and closes itself.
 */
class OutputVerifyDialog(
    val type: OutputType = OutputType.PrivateKey,
    val walletId: String = "",
    val successAction: (String) -> Unit = {}
) : BaseBottomFullViewBindingFragment<DialogOutputVerifyBinding>() {
    val apiRepository: ApiRepository = ApiRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, so a restored
        // copy closes at once.
        if (savedInstanceState != null) dismiss()
    }

    override fun initDataEvent() {
        // If there is no user info or no mobile number, tvMobile keeps its layout text.
        DcUserManager.getUserInfo()?.mobile?.let {
            viewBinding.tvMobile.text = it
        }
        when (type) {
            OutputType.PrivateKey -> {
                viewBinding.tvTitle.text = "导出私钥"
            }

            OutputType.MnemonicPhrase -> {
                viewBinding.tvTitle.text = "导出助记词"
            }
        }
        viewBinding.editTextPhone.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Because the text is trimmed, a code made only of spaces keeps Next disabled.
                    viewBinding.tvNext.isEnabled = s.toString().trim().isNotEmpty()
                }

            })
        }
        // Pressing the keyboard's next action submits the code the same way a tap on Next does.
        viewBinding.editTextPhone.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                viewBinding.tvNext.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        viewBinding.tvSendCaptcha.setOnClickListener {
            lifecycleScope.launchWhenResumed {
                // Nothing happens when no mobile number is stored. The same "exportPriKey" scene
                // is sent for both export types. Both callbacks close the loading dialog, and only
                // the success callback starts the countdown.
                DcUserManager.getUserInfo()?.mobile?.let {
                    showLoadingDialog()
                    CommonApiHelper.checkSafeForSms(
                        it, "exportPriKey", requireActivity(),
                        {
                            updateCountDown()
                            dismissLoadingDialog()
                        },
                        {
                            dismissLoadingDialog()
                        }
                    )
                }
            }


        }
        viewBinding.tvNext.setOnClickListener {
            // Repeats the blank check from the text watcher, since Next can also be reached
            // through performClick from the IME action.
            if (viewBinding.editTextPhone.text.toString().trim().isEmpty()) {
                shortToast("请填写验证码")
            } else {
                when (type) {
                    OutputType.PrivateKey -> {
                        //导出私钥
                        lifecycleScope.launchWhenCreated {
                            val code = viewBinding.editTextPhone.text.toString().trim()
                            // On error, catch toasts the message and the dialog stays open for
                            // another try. Each emitted key is passed to successAction, and then
                            // the dialog is dismissed.
                            apiRepository.outputKey(walletId, code).catch {
                                toast(it.message.toString())
                            }.collectLatest {
                                successAction.invoke(it)
                                dismiss()
                            }
                        }

                    }

                    OutputType.MnemonicPhrase -> {
                        //导出助记词
                        lifecycleScope.launchWhenCreated {

                            val code = viewBinding.editTextPhone.text.toString().trim()
                            apiRepository.outputWord(walletId, code).catch {
                                toast(it.message.toString())
                            }.collectLatest {
                                // Each word is followed by one space, so ["a","b"] becomes "a b "
                                // with a trailing space, and a null list becomes an empty string.
                                val word = StringBuilder("")
                                it?.forEach {
                                    word.append(it)
                                    word.append(" ")
                                }
                                successAction.invoke(word.toString())
                                dismiss()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDataEvent is called here, after the view is created, because it reads viewBinding
        // throughout.
        initDataEvent()
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_f6f6f6)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state that onStart set up.
        ImmersionBar.destroy(this)
    }

    // Each value is emitted after a one-second delay, so the label first reads 60s after one
    // second and last reads 0s after 61 seconds. onCompletion then restores the colour, re-enables
    // the button and shows the plain label. The flow runs in lifecycleScope and stops with the
    // fragment.
    fun updateCountDown() {
        viewBinding.tvSendCaptcha.isEnabled = false
        flow {
            for (i in 60 downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onEach {
            viewBinding.tvSendCaptcha.setTextColor(
                viewBinding.tvSendCaptcha.context.getColor(R.color.color_b0b0b4)
            )
            // Re-applied on every tick, so the button stays disabled until onCompletion.
            viewBinding.tvSendCaptcha.isEnabled = false
            viewBinding.tvSendCaptcha.text = "重新获取 ${it}s"
        }.onCompletion {
            viewBinding.tvSendCaptcha.setTextColor(
                viewBinding.tvSendCaptcha.context.getColor(R.color.color_2388ff)
            )
            viewBinding.tvSendCaptcha.isEnabled = true
            viewBinding.tvSendCaptcha.text = "重新获取"
        }.launchIn(lifecycleScope)
    }
}
