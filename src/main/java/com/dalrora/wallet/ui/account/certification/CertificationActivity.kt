/*
 * Shows the real-name certification screen, where a user enters an ID number and real name next to
 * their bound phone number and submits them through CertificationVM. onCreate inflates the
 * binding, registers the success observer, configures the views and then, once resumed, collects
 * the stored authentication record. setUpViewAndEvent picks one of two layouts from
 * DcUserManager.userInfo?.isAuthentication(). An already-certified user gets greyed, disabled
 * fields with no confirm button or agreement row. Anyone else gets editable name and ID fields, a
 * clickable agreement link, a tick box and a confirm button that updateBtnState enables only when
 * all its conditions hold.
 */
package com.dalrora.wallet.ui.account.certification

import android.os.Bundle
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.hide
import com.dalrora.core.route.ext.navigation
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityCertificationBinding
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.formatDcEx
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.utils.span.SpanUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * Reads login state and user info from DcUserManager and delegates network calls to the view model
 * obtained with viewModels.
 */
class CertificationActivity : BaseActivity() {

    lateinit var binding: ActivityCertificationBinding
    private val vm by viewModels<CertificationVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Routes to "/login" when no user is logged in; the rest of onCreate still runs
        // afterwards.
        if (!DcUserManager.hasLogin) navigation("/login")
        initObserver()
        setUpViewAndEvent()
        // The block starts only once the activity is resumed, so it runs after setUpViewAndEvent
        // has put the bound mobile into the phone field. For a certified user, the collected phone
        // value then replaces that mobile.
        lifecycleScope.launchWhenResumed {
            // A failing flow is turned into a toast of its formatted message instead of reaching
            // the coroutine scope.
            vm.getAuthentication().catch {
                this@CertificationActivity.toast(it.formatDcEx().msg)
            }.collectLatest {
                // Records are written into the fields only for certified users. A null record sets
                // null text, which empties the ID, name and phone fields.
                if (DcUserManager.userInfo?.isAuthentication() == true) {
                    binding.edtIdCard.setText(it?.idCard)
                    binding.edtRealName.setText(it?.realName)
                    binding.edtPhoneNum.setText(it?.phone)
                }
            }
        }
    }

    private fun initObserver() {
        // On success the screen shows a toast and closes itself, so nothing else runs after a
        // successful submit.
        vm.identifySuccess.observe(this) {
            vm.toast("实名认证成功")
            finish()
        }
    }

    private fun setUpViewAndEvent() {
        // The three watchers differ only in their field; each recomputes the button state after
        // every edit.
        binding.edtRealName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnState()
            }
        })
        binding.edtIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnState()
            }
        })
        binding.edtPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateBtnState()
            }
        })
        // The phone field is filled from the user profile and locked, so it counts towards
        // updateBtnState without being editable.
        binding.edtPhoneNum.setText(DcUserManager.userInfo?.mobile)
        binding.edtPhoneNum.isEnabled = false
        if (DcUserManager.userInfo?.isAuthentication() == true) {
            // Certified users get no click listeners here, because the confirm button and
            // agreement row are hidden.
            binding.layerRule.hide()
            binding.tvConfirm.hide()
            binding.edtIdCard.isEnabled = false
            binding.edtRealName.isEnabled = false
            binding.edtIdCard.setTextColor(getColor(R.color.color_cac9ce))
            binding.edtRealName.setTextColor(getColor(R.color.color_cac9ce))
            binding.edtPhoneNum.setTextColor(getColor(R.color.color_cac9ce))
            binding.tvWarn.text = "实名认证信息暂不支持修改"
        } else {
            binding.edtIdCard.setTextColor(getColor(R.color.color_18181a))
            binding.edtRealName.setTextColor(getColor(R.color.color_18181a))
            binding.edtPhoneNum.setTextColor(getColor(R.color.color_18181a))
            binding.tvWarn.text = "实名认证信息需与当前绑定手机号的实名信息一致。"
            // A zero highlight colour is transparent, so tapping the agreement link leaves no
            // highlight on the text.
            binding.tvRule.highlightColor = 0
            SpanUtils.with(binding.tvRule).apply {
                append("我同意")
                setForegroundColor(this@CertificationActivity.getColor(R.color.color_18181a))
                append("《实名认证协议》")
                setForegroundColor(this@CertificationActivity.getColor(R.color.color_2388ff))
                // Tapping the link loads the configured certification URL and navigates to it,
                // showing a loading dialog until the load finishes.
                setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        AppConfigManager.loadUrlAndGo(
                            lifecycleScope, EConfigUrl.certification,{ showLoadingDialog() }, { dismissLoadingDialog() }
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Forces the link colour and drops the default span underline.
                        ds.color = getColor(R.color.color_2388ff)
                        ds.isUnderlineText = false
                    }
                })
            }.create()
            binding.ivCheckBox.setOnShakeClickListener {
                // The tick box keeps its checked state in isSelected. For example, toggling it to
                // false disables the button even when all three fields are filled.
                binding.ivCheckBox.isSelected = !binding.ivCheckBox.isSelected
                updateBtnState()
            }
            binding.tvConfirm.setOnShakeClickListener {
                when {
                    // The ID number is checked before the name, so when both are empty only the ID
                    // prompt is shown.
                    binding.edtIdCard.text.toString().isEmpty() -> {
                        toast("请输入身份证号码")
                    }
                    binding.edtRealName.text.toString().isEmpty() -> {
                        toast("请输入姓名")
                    }
                    else -> {
                        vm.authentication(
                            binding.edtIdCard.text.toString(),
                            binding.edtRealName.text.toString()
                        )
                    }
                }
            }
        }


    }

    /**
     * All three fields must hold non-whitespace text and the agreement must be ticked. Clearing any
     * one of them disables the button.
     */
    private fun updateBtnState() {
        // For example, a name of "  " trims to empty and disables the button. A null mobile leaves
        // the locked phone field empty, which keeps the button disabled.
        binding.tvConfirm.isEnabled =
            binding.edtIdCard.text.toString().trim().isNotEmpty() &&
                    binding.edtRealName.text.toString().trim().isNotEmpty() &&
                    binding.edtPhoneNum.text.toString().trim().isNotEmpty() &&
                    binding.ivCheckBox.isSelected
    }


}
