/*
 * Shows a bottom sheet that cannot be dismissed without a choice and renders the
 * personal-information notice as one span-built text with clickable document titles. The host sets
 * the four nullable lambdas. Each click handler reads its lambda at click time, so assigning them
 * after the dialog is shown still takes effect. User-agreement and privacy-policy titles are
 * forwarded to those lambdas, while the two list titles open the external web route directly. The
 * agree and disagree buttons only invoke their lambdas, and no dismiss call is made here.
 */
package com.dalrora.wallet.ui.dialog

import android.graphics.Color
import android.text.TextPaint
import android.view.View
import androidx.core.graphics.toColorInt
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.RouterConstant
import com.dalrora.wallet.databinding.DialogPrivacyAgreementBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.utils.span.SpanUtils

/**
 * 隐私协议弹窗
 */
class PrivacyAgreementDialog : BaseBottomFullViewBindingFragment<DialogPrivacyAgreementBinding>() {

    /**
     * Called from the agree button; if it is still null, tapping agree does nothing in this class.
     */
    var agreeAction: (() -> Unit)? = null
    var disAgreeAction: (() -> Unit)? = null
    /**
     * Shared by every user-agreement title in the text, both 《用户协议》 and 《用户服务协议》.
     */
    var userAgreementAction: (() -> Unit)? = null
    /**
     * Shared by all four 《隐私政策》 titles in the text, so one handler serves each occurrence.
     */
    var userPrivacyAction: (() -> Unit)? = null

    override fun initDataEvent() {
        // Back presses and outside touches no longer close the dialog, so the user has to pick
        // agree or disagree.
        isCancelable = false
        viewBinding.apply {
            tvTitle.text = "个人信息保护指引"
            // Without a transparent highlight, tapping a clickable span would leave a colored
            // press background over the title.
            tvContent.highlightColor = Color.TRANSPARENT
            // As the chain is written, each setClickSpan or style call follows the append it
            // belongs to. The order of calls therefore decides which words are clickable, and
            // create() ends the chain.
            SpanUtils.with(tvContent)
                .append("欢迎您使用iNF App!为了更好的保护您的权益，请您在使用我们的产品或服务之前，仔细阅读我们的")
                .append("《用户协议》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                       userAgreementAction?.invoke()
                    }

                    // Runs whatever styling the base span applies, then overwrites only the color.
                    // Every title gets the same fixed link color this way.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        userPrivacyAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .setForegroundColor("#FE6C6C".toColorInt())
                .setUnderline()
                .append("，以帮助您更好的了解我们对于您的个人信息的保护情况，请您充分阅读并接受全部内容后点击同意。\n")
                .append("1.当您注册、登录iNF账号时，我们将收集您手机号码、验证码信息，您可查阅")
                .append("《隐私政策》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        userPrivacyAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("快速了解我们收集和使用您个人信息的情况。\n")
                .append("2. 当您使用授权管理时，我们可能会收集您的设备MAC地址、网络信息、日志信息\n" +
                        "3. 当您设置或修改您的头像时，我们将调用相机权限/相册权限/用以上传头像\n" +
                        "4. 当您使用授权功能时，我们将调用您的软件安装列表，以成功调起第三方App完成授权\n" +
                        "5. 当您复制链接使用快捷粘贴时，我们将调用您的粘贴板，并获取您的粘贴板信息\n" +
                        "如您对本")
                .append("《隐私政策》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        userPrivacyAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("的内容或使用我们的服务时遇到的与隐私保护相关的事宜有任何疑问或进行咨询时，您均可以通过以下方式与我们取得联系：通过support@mail.example发送邮件进行咨询或反馈意见。\n")
                .append("如您同意")
                .append("《用户服务协议》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                      userAgreementAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("、")
                .append("《隐私政策》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        userPrivacyAction?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("、")
                .append("《个人信息收集清单》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        // Opens the list through the app router's external-web route with the page
                        // address as a query parameter, bypassing the host lambdas. requireContext
                        // throws if the fragment is no longer attached when the click arrives.
                        DcUriRequest(requireContext(), RouterConstant.externalWeb.plus("?url=https://h5.app.example/personal-information-checklist")).start()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("、")
                .append("《第三方信息共享清单》")
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        DcUriRequest(requireContext(), RouterConstant.externalWeb.plus("?url=https://h5.app.example/third-party-information-sharing-list")).start()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#2388ff".toColorInt()
                    }
                })
                .append("，请点击“同意”，开始使用我们的产品和服务！")
                .create()

            // Both buttons only forward to the host lambdas; closing the dialog is not done here.
            tvAgree.setOnShakeClickListener {
                agreeAction?.invoke()
            }

            tvDisagree.setOnShakeClickListener {
                disAgreeAction?.invoke()
            }
        }
    }
}
