/*
 * Shows a notice about closing the account and, once the user confirms in a dialog, asks GiveUpVM
 * to cancel the account. The activity subscribes to the view model's isSuccess event before wiring
 * the confirm button. A success event shows a toast, logs the user off through DcUserManager,
 * navigates to the wallet home route and finishes this screen. Failures post no event, so the
 * screen simply stays open.
 */
package com.dalrora.wallet.ui.account.giveUp

import android.os.Bundle
import androidx.activity.viewModels
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityGiveUpAccountBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.dialog.CommonCenterDialog
import unnamed.navigationTo

class GiveUpAccountActivity :BaseActivity(){

    lateinit var binding:ActivityGiveUpAccountBinding
    private val vm:GiveUpVM by viewModels()
    private val title = "iNF账户注销的重要提醒"
    private val content = "欢迎您使用iNF!为了更好的保护您的权益，请您在使用我们的产品或服务前，仔细阅读我们的《用户协议》及《隐私政策》，以帮助您更好的了解我们对于您的个人信息的保护情况，请您充分阅读并接受全部内容后点击同意。" +
            " 1.当您注册、登录INF账号时，我们将收集您手机号码、验证码信息，您可查阅 《个人信息收集清单》快速了解我们收集和使用您个人信息的情况。码、验证码信息，您可查阅 《个人信息收集清单》快速了解我们收集和使用您们收集和使用您"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiveUpAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observer is registered before the button is wired, so no result can arrive before
        // anything is listening for it.
        initObserver()
        setupViewAndEvent()

    }

    private fun initObserver(){
        with(vm) {
            isSuccess.observe(this@GiveUpAccountActivity) {
                toast("注销成功")
                DcUserManager.logoff()
                navigationTo("/home/wallet")
                finish()
            }
        }
    }

    private fun setupViewAndEvent() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvConfirm.setOnShakeClickListener {
            val dialog = CommonCenterDialog.Builder(this)
                .titleTxt("注销账户不可恢复，一旦注销，您将无法再登录使用账号，确认注销吗？")
                .cancelTxt("再想想")
                .confirmTxt("确认注销")
                .onConfirmClick {
                    // Runs only when the dialog's confirm button is tapped; choosing cancel sends
                    // no request.
                    vm.cancelAccount()
                }.builder()

            dialog.show()
        }
    }
}
