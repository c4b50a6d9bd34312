/*
 * Runs the phone-number step of login: it formats and checks the typed number, requires agreement
 * to the terms and then asks the shared LoginViewModel to move on. The layout is inflated in
 * onCreateView, wired once in onViewCreated through setupViewAndEvent, and refilled each time the
 * fragment becomes visible in onVisible. The TextWatcher is the main path: every edit reformats
 * the field, updates the confirm button and clear icon, and writes the number into the view model
 * with spaces removed. The agreement text builder is shared by the inline label and the consent
 * dialog.
 */
package com.dalrora.wallet.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.core.storage.KVHelper
import com.dalrora.foundation.helper.DcKeyBoardHelper
import com.dalrora.uikit.base.lazy.DcVisibilityFragment
import com.dalrora.uikit.dialog.DcCommonDialog
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityPhoneLoginBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.EConfigUrl
import com.dalrora.wallet.utils.EditTextUtils

class InputMobileFragment : DcVisibilityFragment() {
    /**
     * Assigned in onCreateView, so every other method here needs onCreateView to have run first.
     */
    lateinit var vb: ActivityPhoneLoginBinding
    /**
     * Scoped to the activity, so mobileNumber and the mode flags are shared with the other login
     * fragments.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化监听，点击事件
        setupViewAndEvent()
    }

    override fun onVisible() {
        super.onVisible()
        val mobile = KVHelper.decodeString("user_mobile")
        // In authorize mode, a number already held by the view model is shown but made
        // non-focusable, so the keyboard cannot edit it.
        if (viewModel.isAuthorize) {
            vb.tvLoginTitle.text = "登录并授权"
            vb.loginDesc.visual()
            if (viewModel.carryMobile) {
                vb.edtNumber.setText(viewModel.mobileNumber)
                vb.edtNumber.isEnabled = true
                vb.edtNumber.isFocusable = false
                vb.edtNumber.isFocusableInTouchMode = false
            }
        } else {
            // Otherwise the stored number is restored; setText also fires the TextWatcher.
            if (mobile.isNotEmpty()) {
                vb.edtNumber.setText(KVHelper.decodeString("user_mobile"))
                // Confirm is enabled only when the formatted text is exactly 13 characters long.
                vb.tvConfirm.isEnabled = !vb.edtNumber.text.isNullOrEmpty() &&
                        vb.edtNumber.text.length == 13
            }
            // An empty field gets focus and the keyboard; a filled one shows the clear icon
            // instead.
            if (vb.edtNumber.text.isNullOrEmpty()) {
                vb.edtNumber.requestFocus()
                DcKeyBoardHelper.showKeyboard(vb.edtNumber, false)
            } else {
                vb.ivClear.visual()
            }
            vb.tvLoginTitle.text = "手机号登录"
            vb.loginDesc.hide()

        }


    }

    private fun setupViewAndEvent() {
        //侦听输入框 改变号码间距、控制确定按钮
        vb.edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //改变电话间距
                EditTextUtils.phoneNumTextChange(s, start, before, vb.edtNumber)
                //控制确定按钮
                vb.tvConfirm.isEnabled = s != null && s.length == 13
                // Spaces are stripped so the view model holds only the raw number.
                viewModel.mobileNumber = vb.edtNumber.text.toString().replace(" ", "")
                // The clear icon is never shown in authorize mode.
                if (s.toString().isNotEmpty() && !viewModel.isAuthorize) {
                    vb.ivClear.visual()
                } else {
                    vb.ivClear.hide()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        //协议initSpecialText
        vb.tvAggreement.run {
            text = initSpecialText()
            // A transparent highlight avoids a coloured background when a link is tapped;
            // LinkMovementMethod lets the ClickableSpans receive taps.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
        //同意协议
        vb.ivAggree.setOnClickListener {
            it.isSelected = !it.isSelected
            // This recomputes confirm from the text length alone; agreement is checked only when
            // confirm is tapped.
            vb.tvConfirm.isEnabled = vb.edtNumber.text.toString().length == 13
        }
        //清除输入框
        vb.ivClear.setOnShakeClickListener {
            vb.edtNumber.setText("")
        }
        //点击确认
        vb.tvConfirm.setOnShakeClickListener {
            //校验手机号码
            if (viewModel.mobileNumber.isEmpty()) {
                toast("请输入手机号码")
                return@setOnShakeClickListener
            }
            //判断是否同意协议
            if (!vb.ivAggree.isSelected) {
                // Without agreement, a dialog asks for consent; confirming ticks the box and
                // proceeds, and declining leaves it unticked.
                DcCommonDialog.Builder(requireContext())
                    //设置协议内容
                    .specialContent(initSpecialText())
                    .confirmTxt("同意")
                    //点击确认的事件
                    .onConfirmClick {
                        vb.ivAggree.isSelected = true
                        viewModel.switchCodeFragment()
                    }
                    //设置取消按钮文字
                    .cancelTxt("不同意")
                    //点击取消的事件
                    .onCancelClick {
                        vb.ivAggree.isSelected = false
                    }
                    .builder()
                    .show()
                return@setOnShakeClickListener
            }
            viewModel.switchCodeFragment()
        }

    }

    /**
     * 自定义协议文字样式
     */
    private fun initSpecialText(): SpannableStringBuilder {
        val linkColor = requireContext().getColor(R.color.color_2388ff)
        // The ranges are [8, 14) and [15, 21), since setSpan ends are exclusive, and each one
        // becomes a link.
        val linkIndex = arrayListOf<Int>(8, 14, 15, 21)
        val ss = SpannableStringBuilder("登录即代表您同意《用户协议》、《隐私政策》")

        ss.setSpan(
            getClickableSpan(linkColor) {
                routeToH5(EConfigUrl.userAgreement)
            },
            linkIndex[0],
            linkIndex[1],
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        ss.setSpan(
            getClickableSpan(linkColor) {
                routeToH5(EConfigUrl.privacyUrl)
            },
            linkIndex[2],
            linkIndex[3],
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ss
    }

    private fun routeToH5(agreement: EConfigUrl) {

        // The page opens only while the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            AppConfigManager.loadUrlAndGo(lifecycleScope, agreement, null, null)
        }
    }

    private fun getClickableSpan(linkColor: Int, click: () -> Unit): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Links get the given colour and no underline.
                ds.color = linkColor
                ds.isUnderlineText = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = ActivityPhoneLoginBinding.inflate(inflater, container, false)
        return vb.root
    }

}
