/*
 * Lets the user replace the account's phone number: it requests an SMS code for the "updatePhone"
 * scene, runs a resend countdown on the code button, and submits the new number with its code.
 * Both fields must be non-empty and a confirmation dialog accepted before
 * ModifyMobileVM.updatePhone is called. The result comes back through the view model's
 * updateSuccess LiveData and is shown as a toast. The binding must be inflated before the observer
 * and click listeners are set up.
 */
package com.dalrora.wallet.ui.account.modifyMobile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityModifyAccountBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.ui.dialog.CommonCenterDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class ModifyMobileActivity : BaseActivity() {
    lateinit var binding: ActivityModifyAccountBinding
    val vm by viewModels<ModifyMobileVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityModifyAccountBinding.inflate(layoutInflater)
        // The observer only touches the view model, so registering it before setContentView is
        // fine.
        initObserver()
        setContentView(binding.root)
        setUpViewAndEvent()
    }

    private fun setUpViewAndEvent() {
        binding.tvCountDown.setOnShakeClickListener {
            // The request runs only while the activity is resumed and is suspended if it pauses
            // first.
            lifecycleScope.launchWhenResumed {
                CommonApiHelper.checkSafeForSms(
                    binding.edtPhone.text.toString(),
                    "updatePhone",
                    this@ModifyMobileActivity,
                    action = {
                        // The countdown starts only once the code was sent, not from the tap itself.
                        updateCountDown()
                    }
                )
            }
        }

        binding.tvConfirm.setOnShakeClickListener {
            // The check does not trim, so whitespace-only input passes here but is sent as an
            // empty string after trim().
            if (binding.edtPhone.text.isNullOrEmpty()) {
                toast("请输入手机号")
                return@setOnShakeClickListener
            }

            if (binding.edtCheckWord.text.isNullOrEmpty()) {
                toast("请输入验证码")
                return@setOnShakeClickListener
            }

            CommonCenterDialog.Builder(this)
                .titleTxt("更换手机号码")
                .content("更换手机号码后，将使用新手机号进行登录以及盯链的相关操作。")
                .cancelTxt("取消")
                .confirmTxt("确定")
                .onConfirmClick {
                    vm.updatePhone(
                        binding.edtPhone.text.toString().trim(),
                        binding.edtCheckWord.text.toString().trim()
                    )
                }
                .builder()
                .show()
        }
    }

    private fun initObserver() {
        // The emitted value is ignored; every emission, including repeats, shows the success
        // toast.
        vm.updateSuccess.observe(this) {
            vm.toast("更新手机号成功")
        }
    }

    // Counts down from 60 to 0 once per second, then re-enables the resend button
    fun updateCountDown() {
        // The button is disabled at once; the delay comes before each emit, so the 61 values
        // from 60 down to 0 take about 61 seconds.
        binding.tvCountDown.isEnabled = false
        // The flow is collected in lifecycleScope, so destroying the activity cancels the
        // countdown.
        flow {
            for (i in 60 downTo 0) {
                delay(1000)
                emit(i)
            }
        }.onEach {
            // Each tick reapplies the grey color and disabled state.
            binding.tvCountDown.setTextColor(binding.tvCountDown.context.getColor(R.color.color_b0b0b4))
            binding.tvCountDown.isEnabled = false
            binding.tvCountDown.text = "重新获取 ${it}s"
        }.onCompletion {
            // onCompletion also runs if the collection is cancelled, not only after the tick for
            // 0.
            binding.tvCountDown.setTextColor(binding.tvCountDown.context.getColor(R.color.color_2388ff))
            binding.tvCountDown.isEnabled = true
            binding.tvCountDown.text = "重新获取"
        }.launchIn(lifecycleScope)
    }
}
