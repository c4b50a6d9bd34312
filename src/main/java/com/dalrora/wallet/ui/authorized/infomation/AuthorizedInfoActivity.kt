/*
 * Collects a user's name and identity number and submits them with the openid of a pending
 * third-party authorization. The text watchers write the trimmed input into the view model, which
 * `authorize` reads later. The confirm button is enabled only while both values are non-empty. On
 * success, the cached user is marked as authenticated and refreshed, and identification success is
 * reported so the callback can return to the calling app. Errors are shown as toasts.
 */
package com.dalrora.wallet.ui.authorized.infomation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityAuthorizedInfomationBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.formatDcEx
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 三方识别服务，识别成功需要返回三方应用
 */
class AuthorizedInfoActivity : BaseActivity() {
    lateinit var binding: ActivityAuthorizedInfomationBinding
    val vm by viewModels<AuthorizedInfoVm>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuthorizedInfomationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        binding.apply {
            edtUsername.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Trimming means whitespace-only input counts as empty, so typing only spaces
                    // keeps the button disabled.
                    vm.username = s.toString().trim()
                    updateBtnState()
                }
            })
            edtIdentityNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    vm.identityNum = s.toString().trim()
                    updateBtnState()
                }
            })
            btnConfirm.setOnShakeClickListener {
                // Collection runs in the activity's lifecycle scope, so it is cancelled once the
                // activity is destroyed.
                lifecycleScope.launchWhenCreated {
                    // If no authorization message is held, the openid passed here is null.
                    vm.authorize(AuthManager.authorizeMsg?.openid)
                        .catch {
                            // This handles only errors raised by the request flow. The user sees
                            // the message, and the activity stays open so they can retry.
                            this@AuthorizedInfoActivity.toast(it.formatDcEx().msg)
                        }.collectLatest {
                            this@AuthorizedInfoActivity.toast("认证成功")
                            // If no cached user exists, setting the flag is skipped, but the
                            // refresh and success reporting still run.
                            DcUserManager.getUserInfo()?.authentication = true
                            DcUserManager.asyncUser()
                            // On success, the returned value is handed back to the caller app. On
                            // failure, the message is shown and the activity closes.
                            CommonApiHelper.oauth2IdentifySuccess(action = {
                                AuthManager.backToCallerApp(this@AuthorizedInfoActivity, it)
                            }, failed = {
                                this@AuthorizedInfoActivity.toast(it)
                                finish()
                            })
                        }

                }

            }
            tvCancel.setOnShakeClickListener {
                finish()
            }
        }
    }

    private fun updateBtnState() {
        // For example, a name "Li" with an empty identity number leaves the button disabled.
        binding.btnConfirm.isEnabled = !vm.username.isNullOrEmpty() && !vm.identityNum.isNullOrEmpty()
    }
}
