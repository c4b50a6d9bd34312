/*
 * Profile screen with entries that route to other pages, a logout flow and a quick-auth switch.
 * setupUserInfo copies the nickname, masked mobile and quickOauth from DcUserManager.userInfo into
 * the views. It runs in onCreate and on each EventIdentityStateRefresh; the EventBus registration
 * is paired between onCreate and onDestroy. Tapping the mask over the checkbox either turns quick
 * auth off through ProfileViewModel.updateOauth or, when unchecked, opens a WeChat mini program
 * and sets willUpdateUserInfo. The next onResume then reloads the user and redraws the checkbox.
 * Logout calls the view model, then clears the local session and opens the login route.
 */
package com.dalrora.wallet.ui.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.DcCore
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.shortToast
import com.dalrora.core.helper.WeChatHelper
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.uikit.dialog.DcCommonDialog
import com.dalrora.uikit.widget.DcLineView
import com.dalrora.wallet.R
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.databinding.ActivityProfileBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.privacyPhoneNumber
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.formatDcEx
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventIdentityStateRefresh
import unnamed.ReviewHelper
import unnamed.navigationTo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Sets the line view's title to the alibaba_medium font.
 */
fun updateFont(view: DcLineView): Unit = with(view) {
    // getFont loads the font resource, and apply sets it on the title text view held in the line
    // view's binding.
    ResourcesCompat.getFont(context, R.font.alibaba_medium).apply {
        binding.tvTitle.typeface = this
    }
}

// 我的 - 个人主页
class ProfileActivity : BaseActivity() {

    private val viewModel by viewModels<ProfileViewModel>()
    lateinit var binding: ActivityProfileBinding
    /**
     * Set when the mini program is launched; onResume reloads user info while it is set and clears
     * it once that load completes.
     */
    private var willUpdateUserInfo = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewAndEvent()
        setupUserInfo()
    }

    private fun setupUserInfo() {
        // With no cached user nothing is written, so the views keep their inflated content.
        DcUserManager.userInfo?.also {
            binding.tvNickname.text = DcUserManager.userInfo?.nickName
            binding.tvMobile.text =
                DcUserManager.userInfo?.mobile?.let { phone -> phone.privacyPhoneNumber() }
            // quickOauth is a nullable Boolean, so both null and false leave the checkbox
            // unchecked.
            if (it.quickOauth == true) {
                binding.checkbox.setCheckedImmediatelyNoEvent(true)
            } else {
                binding.checkbox.setCheckedImmediatelyNoEvent(false)
            }
        }
    }

    private fun setupViewAndEvent() {
        updateFont(binding.viewCertification)
        updateFont(binding.viewAccountManage)
        updateFont(binding.viewAbout)
        updateFont(binding.viewTheme)
        updateFont(binding.viewWalletManager)
        updateFont(binding.viewAuthorizeManager)

        binding.ivClose.setOnShakeClickListener {
            finish()
        }
        binding.viewCertification.setOnShakeClickListener {
            navigationTo("/accountCertification")
        }
        binding.viewAccountManage.setOnClickListener {
            this.navigationTo("/accountManage")
        }
        binding.viewAuthorizeManager.setOnClickListener {
            this.navigationTo("/authorize/wallet")
        }
        binding.viewWalletManager.setOnClickListener {
            this.navigationTo("/walletManage")
        }
        binding.viewTheme.setOnClickListener {
            this.navigationTo("/theme")
        }
        binding.viewAbout.setOnShakeClickListener {
            navigationTo("/about?minVer=1.1.0")
        }
        binding.btnLogout.setOnShakeClickListener {
            DcCommonDialog.Builder(this)
                .titleTxt("确定要退出登录么？")
                .confirmTxt("确定")
                .cancelTxt("取消")
                .onConfirmClick {
                    //退出登录
                    lifecycleScope.launchWhenResumed {
                        // onStart shows the loading dialog and catch swallows any error. Because
                        // onCompletion sits after catch, it runs whether the request succeeds or
                        // fails, so the local logout and the jump to /login happen in both cases.
                        viewModel.logout()
                            .onStart {
                                showLoadingDialog()
                            }
                            .catch {

                            }
                            .onCompletion {
                                dismissLoadingDialog()
                                // DcUserManager.logout takes a callback; inside it the activity
                                // finishes and the /login route opens.
                                DcUserManager.logout {
                                    finish()
                                    navigationTo("/login")
                                }
                            }.collectLatest {

                            }
                    }
                }.builder().show()
        }
        binding.viewMask.setOnShakeClickListener {
            // Only the checked state calls the server, and it sends !isChecked, which is false
            // here, to turn quick auth off.
            if (binding.checkbox.isChecked) {
                lifecycleScope.launchWhenCreated {
                    viewModel.updateOauth(!binding.checkbox.isChecked)
                        .catch {
                            // On error a short toast shows the formatted message, and the checkbox
                            // and cached user stay as they were.
                            shortToast(it.formatDcEx().msg)
                        }.collectLatest {
                            // Both this line and the toggle below read isChecked before it
                            // changes. The cached quickOauth therefore becomes false, and the
                            // checkbox then flips to unchecked.
                            DcUserManager.userInfo?.quickOauth = !binding.checkbox.isChecked
                            DcUserManager.asyncUser()
                            binding.checkbox.setCheckedImmediatelyNoEvent(!binding.checkbox.isChecked)
                        }
                }
            } else {
                // Lets onResume know to fetch fresh user info when the user comes back from
                // WeChat.
                willUpdateUserInfo = true
                //跳转至小程序
                WeChatHelper().apply {
                    // The mini program path carries the current session token as a query
                    // parameter; with no user it holds the text "null".
                    this.launchMiniProgram(
                        context = this@ProfileActivity,
                        path = "/pages/binded/index?token=${DcUserManager.userInfo?.sessionToken}",
                        userName = "YOUR_MINI_PROGRAM_ID",
                        wxAppId = DcCore.appCoreConfig.wxConfig.wxAppId,
                        miniprogramType = 0,
                    )
                }
            }
        }

        // In review mode the WeChat and wallet-manager entries are hidden.
        if (ReviewHelper.isReview()) {
            binding.viewWechat.hide()
            binding.viewWalletManager.hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: EventIdentityStateRefresh) {
        setupUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // Only after a mini program launch: the fetched quickOauth is copied into the cached user,
        // synced with asyncUser, and the views are redrawn.
        if (willUpdateUserInfo) {
            lifecycleScope.launchWhenCreated {
                ApiRepository().loadUserInfo()
                    .catch {

                    }
                    .onCompletion {
                        // Cleared on both success and failure, so each launch triggers at most one
                        // reload.
                        willUpdateUserInfo = false
                    }
                    .collectLatest {
                        DcUserManager.userInfo?.also { user ->
                            user.quickOauth = it?.quickOauth
                        }
                        DcUserManager?.asyncUser()
                        setupUserInfo()
                    }
            }
        }
    }
}
