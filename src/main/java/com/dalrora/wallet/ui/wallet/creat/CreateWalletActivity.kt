/*
 * Screen where the user creates a wallet by choosing a blockchain line and entering a remark name.
 * On confirm, both values go to the view model's createWallet call. vm.lineId is the shared state:
 * the chain picker, the authorization branch and the confirm check all read or write it. Observers
 * registered in onCreate react to the view model's result LiveData, and a success posts refresh
 * events for the home and manage-wallet screens before closing.
 */
package com.dalrora.wallet.ui.wallet.creat

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityCreateWalletBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.dialog.ChooseBlockChainDialog
import com.dalrora.wallet.ui.wallet.importWallet.CreateType
import org.greenrobot.eventbus.EventBus
import unnamed.EventRefreshHomeWallet
import unnamed.EventRefreshManageWallet

class CreateWalletActivity : BaseActivity() {
    lateinit var binding: ActivityCreateWalletBinding
    /**
     * Obtained through viewModels(), so lineId and mobileNumber live in a view model tied to this
     * activity rather than in the views.
     */
    private val vm: CreateWalletVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateWalletBinding.inflate(layoutInflater)
        // Observers are bound to this activity's lifecycle, so they only deliver results while it
        // is at least started.
        initObserver()
        setContentView(binding.root)
        setupViewAndEvent()
    }

    private fun initObserver() {
        // Failure only removes the loading dialog; the screen stays open for another attempt.
        vm.createFail.observe(this) {
            dismissLoadingDialog()
        }

        // The refresh events are posted before finish() so the home and manage-wallet subscribers
        // reload their wallet lists.
        vm.createSuccess.observe(this) {
            vm.toast("创建成功")
            dismissLoadingDialog()
            EventBus.getDefault().post(EventRefreshManageWallet())
            EventBus.getDefault().post(EventRefreshHomeWallet())
            finish()
        }
    }

    private fun setupViewAndEvent() {
        val userInfo = DcUserManager.getUserInfo()
        // Falls back to an empty string when no user info is stored.
        vm.mobileNumber = userInfo?.mobile ?: ""
        //设置提示信息
        (AppConfigManager.getAppConfig()?.walletAccount?.upperLimitText.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            binding.layerHint.root.visual()
            binding.layerHint.iv.load(R.drawable.svg_gray_warning)
            binding.layerHint.tv.text = AppConfigManager.getAppConfig()?.walletAccount?.upperLimitText
        } ?: binding.layerHint.root.hide())

        //文本形式缩小效果
        binding.edtWalletRemark.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //文本大小动画效果
                binding.tvNameHint.startAnimation(getScaleSmaller())

            } else {
                //文本大小动画效果
                binding.tvNameHint.startAnimation(getScaleBigger())
            }
        }

        // Without an authorization message the user picks the chain from a dialog. With one, the
        // chain is fixed by that message and the row ignores clicks.
        if (AuthManager.authorizeMsg == null) {
            binding.llChooseLine.setOnShakeClickListener {
                val chooseBlockChainDialog = ChooseBlockChainDialog()
                chooseBlockChainDialog.type = CreateType.Create
                chooseBlockChainDialog.chooseLineAction = { blockChain ->
                    if (vm.lineId.isNullOrEmpty().not() && vm.lineId != blockChain.id) {
                        clearLastInputInfo()
                    }
                    vm.lineId = blockChain.id
                    binding.ivIcon.hide(false)
                    binding.ivIcon.load(blockChain.imageUrl)
                    binding.tvName.text = blockChain.name
                    binding.tvName.setTextColor(getColor(R.color.color_18181a))
                    chooseBlockChainDialog.dismiss()
                }
                chooseBlockChainDialog.show(supportFragmentManager, "ChooseLineDialog")
            }
        } else {
            binding.llChooseLine.setOnShakeClickListener { }
            binding.ivIcon.hide(false)
            binding.ivIcon.load(AuthManager.authorizeMsg?.blockchainImageUrl)
            binding.tvName.text = AuthManager.authorizeMsg?.blockchainName
            // chain_id may be null, and then confirm stops with the choose-chain toast.
            vm.lineId = AuthManager.authorizeMsg?.chain_id
        }

        binding.tvConfirm.setOnShakeClickListener {
            // The chain is checked before the remark, and a remark of only whitespace is rejected.
            if (vm.lineId.isNullOrEmpty()) {
                toast("请选择链类型")
                return@setOnShakeClickListener
            }
            if (binding.edtWalletRemark.text.trim().isEmpty()) {
                toast("请输入备注名")
                return@setOnShakeClickListener
            }
            showLoadingDialog()
            // The button is disabled to block repeated submissions. It is re-enabled only by the
            // callback passed to createWallet.
            binding.tvConfirm.isEnabled = false
            // launchWhenResumed suspends the block while the activity is not resumed.
            lifecycleScope.launchWhenResumed {
                vm.createWallet(
                    vm.lineId?.trim() ?: "",
                    binding.edtWalletRemark.text?.toString()?.trim() ?: ""
                ) {
                    binding.tvConfirm.isEnabled = true
                }
            }
        }
    }

    private fun clearLastInputInfo() {
        binding.edtWalletRemark.setText("")
    }

    private fun getScaleSmaller(): Animation {
        // A new Animation is loaded on each focus change, not shared between calls.
        val anim = AnimationUtils.loadAnimation(this, R.anim.text_scale_smaller)
        /*
          fillAfter == true :动画结束后,View保持动画最后的状态
          fillAfter == false:动画结束后,View回到初始的状态
        */
        anim.fillAfter = true
        return anim
    }

    private fun getScaleBigger(): Animation {
        val anim = AnimationUtils.loadAnimation(this, R.anim.text_scale_bigger)
        /*
      fillAfter == true :动画结束后,View保持动画最后的状态
      fillAfter == false:动画结束后,View回到初始的状态
  */
        anim.fillAfter = true
        return anim
    }

}
