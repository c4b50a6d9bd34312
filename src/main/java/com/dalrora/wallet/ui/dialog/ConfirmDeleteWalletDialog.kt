package com.dalrora.wallet.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.shortToast
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DialogDeleteWalletBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.utils.span.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Bottom-sheet dialog that deletes the wallet named by accountId once the user requests an SMS
 * code and enters it. On success it calls refreshOutSide and closes itself.
 */
class ConfirmDeleteWalletDialog : BaseBottomFullViewBindingFragment<DialogDeleteWalletBinding>() {
    /**
     * Optional callback from the caller. It runs on each deleteSuccess emission, before dismiss.
     */
    var refreshOutSide:(()->Unit)?=null
    val vm by viewModels<DeleteWalletDialogVM>()
    /**
     * Must be set before initDataEvent runs, because that method copies it into the view model
     * once; later changes do not reach vm.
     */
    var accountId = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The navigation bar is styled each time the dialog starts, and ImmersionBar.destroy in
        // onDestroy pairs with it.
        ImmersionBar.with(this).navigationBarColor(R.color.color_f6f6f6)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }
    private fun initObserver() {
        // Observing with viewLifecycleOwner removes this observer together with the dialog's view.
        vm.deleteSuccess.observe(viewLifecycleOwner){
            vm.toast("删除成功")
            refreshOutSide?.invoke()
            dismiss()
        }
    }
    override fun initDataEvent() {
        initObserver()
        vm.accountId = accountId
        // Shows the logged-in user's mobile number; if there is no user info the text is set to
        // null.
        viewBinding.tvBindPhone.text = DcUserManager.getUserInfo()?.mobile
        // Builds the warning from segments in two alternating colors, then create() applies the
        // result to tvDesc.
        SpanUtils.with(viewBinding.tvDesc).apply {
            append("删除后该钱包的交易信息、资产等")
            setForegroundColor(requireContext().getColor(R.color.color_858489))
            append("将从iNF无限钱包中移除，此操作无法撤销。")
            setForegroundColor(requireContext().getColor(R.color.color_535258))
            append("\n")
            append("删除后您只能")
            setForegroundColor(requireContext().getColor(R.color.color_858489))
            append("通过该钱包的助记词/私钥恢复此钱包，")
            setForegroundColor(requireContext().getColor(R.color.color_535258))
            append("iNF无限钱包不拥有您的助记词/私钥，您应自己记录存储该钱包助记词/私钥。")
            setForegroundColor(requireContext().getColor(R.color.color_858489))
        }.create()
        viewBinding.tvCountDown.setOnShakeClickListener {
            // Runs only while the dialog is resumed. Without a stored mobile number nothing
            // happens and no loading dialog appears.
            lifecycleScope.launchWhenResumed{
                DcUserManager.getUserInfo()?.mobile?.let {
                    showLoadingDialog()
                    // The first callback starts the countdown and the second does not; both close
                    // the loading dialog.
                    CommonApiHelper.checkSafeForSms(it,"walletDelete",requireActivity(), {
                        dismissLoadingDialog()
                        updateCountDown()
                    }, {
                        dismissLoadingDialog()
                    })
                }
            }
        }
        viewBinding.tvCancel.setOnShakeClickListener {
            dismiss()
        }

        viewBinding.tvConfirm.setOnShakeClickListener {
            // Only a six-character code reaches the view model. Any other length shows a toast and
            // returns.
            if (viewBinding.edtInputWord.text == null || viewBinding.edtInputWord.text.length == 0 || viewBinding.edtInputWord.text.length != 6){
                shortToast("请输入正确的验证码")
                return@setOnShakeClickListener
            }
            vm.deleteAccount(viewBinding.edtInputWord.text.toString())
        }
    }

    private fun updateCountDown(){
        // Disabling the button right away blocks taps during the first second, before the first
        // emission, so a second countdown cannot start.
        viewBinding.tvCountDown.isEnabled = false
        // 开启协程倒计时
        flow {
            // Each value is emitted after a one-second delay, so the label reads 60s after one
            // second and 0s after 61 seconds; onCompletion then re-enables the button.
            for (i in 60 downTo 0) {
                delay(1000)
                emit(i)
            }
        }
            .onEach { second ->
                viewBinding.tvCountDown.apply {
                    setTextColor(context.getColor(R.color.color_b0b0b4))
                    isEnabled = false
                    text = "重新获取 ${second}s"
                }
            }
            .onCompletion {
                viewBinding.tvCountDown.apply {
                    setTextColor(context.getColor(R.color.color_2388ff))
                    isEnabled = true
                    text = "重新获取"
                }
            }
            .launchIn(lifecycleScope)
    }
}
