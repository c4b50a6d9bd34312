/*
 * Shows a centred confirm dialog set up through Builder: callers chain setters, then builder()
 * creates the dialog, and its init reads the builder to fill the views. Empty title, content or
 * cancel text hides the matching view. Styled content takes precedence over plain content and
 * makes its links clickable. Both buttons dismiss the dialog before calling their optional
 * listener.
 */
package com.dalrora.wallet.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.wallet.databinding.DlCommonSimpleDialogLayoutBinding
import com.dalrora.uikit.dialog.BaseCenterBindingDialog

/**
 *  CommonDialog 居中弹窗
 */
class CommonCenterDialog private constructor(
    context: Context, builder: Builder
) : BaseCenterBindingDialog<DlCommonSimpleDialogLayoutBinding>(
    context
) {
    /**
     * Collects the dialog settings; each setter returns the same builder so calls can be chained
     * before builder().
     */
    class Builder(

        val context: Context,

        var title: String? = null,

        var content: String? = null,

        var confirmTxt: String = "好的",

        var cancelTxt: String? = null,

        var confirmTxtColor: String? = null,

        var cancelTxtColor: String? = null,

        var onConfirmClickListener: View.OnClickListener? = null,

        var onCancelClickListener: View.OnClickListener? = null,

        var specialTextContent:SpannableStringBuilder?=null

    ) {
        /**
         * Passes the same values as the primary constructor's defaults, which leaves both
         * listeners and specialTextContent null.
         */
        constructor(context: Context) : this(context, null, null, "好的", null, null, null)

        fun specialContent(specialTextContent: SpannableStringBuilder?) = apply {
            this.specialTextContent = specialTextContent
        }
        fun content(content: String?) = apply {
            this.content = content
        }

        fun confirmTxt(confirmTxt: String) = apply {
            this.confirmTxt = confirmTxt
        }

        fun cancelTxt(cancelTxt: String?) = apply {
            this.cancelTxt = cancelTxt
        }

        fun titleTxt(titleTxt: String?) = apply {
            this.title = titleTxt
        }


        @JvmName("setConfirmTxtColor_2")
        fun setConfirmTxtColor(color: String?) = apply {
            confirmTxtColor = color
        }

        /**
         * Same signature clash as above, here with the cancelTxtColor property setter.
         */
        @JvmName("setCancelTxtColor_2")
        fun setCancelTxtColor(color: String?) = apply {
            cancelTxtColor = color
        }

        fun onConfirmClick(onConfirmClickListener: View.OnClickListener?) = apply {
            this.onConfirmClickListener = onConfirmClickListener
        }

        fun onCancelClick(onCancelClickListener: View.OnClickListener?) = apply {
            this.onCancelClickListener = onCancelClickListener
        }

        /**
         * The dialog's init applies the settings held at this moment. The click listeners,
         * however, are read from the builder only when a button is tapped.
         */
        fun builder() = CommonCenterDialog(context, this)
    }

    init {
        viewBinding.run {
            // 标题
            if (builder.title.isNullOrEmpty())
                titleTv.hide()
            else {
                titleTv.hide(false)
                titleTv.text = builder.title
            }
            // Styled content wins over plain content. LinkMovementMethod lets clickable spans
            // respond to taps, and the transparent highlight removes the coloured flash on a
            // pressed link.
            if (builder.specialTextContent!=null){
                contentTv.visual()
                contentTv.text = builder.specialTextContent
                contentTv.highlightColor = Color.TRANSPARENT
                contentTv.movementMethod = LinkMovementMethod.getInstance()
            }else{
                if (builder.content.isNullOrEmpty()) contentTv.hide() else contentTv.visual()
                contentTv.text = builder.content
            }

            if (!builder.confirmTxtColor.isNullOrEmpty()) {
                // Color.parseColor throws on an unparsable string such as "#12", so the catch
                // keeps the button's default colour instead.
                try {
                    confirmBtn.setTextColor(Color.parseColor(builder.confirmTxtColor))
                } catch (e: Exception) {

                }
            }
            if (!builder.cancelTxtColor.isNullOrEmpty()) {
                try {
                    cancelBtn.setTextColor(Color.parseColor(builder.cancelTxtColor))
                } catch (e: Exception) {

                }
            }
            // With no cancel text, the cancel button is removed from the layout and only confirm
            // remains.
            if (builder.cancelTxt.isNullOrEmpty()) cancelBtn.visibility = View.GONE else {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.text = builder.cancelTxt
            }
            // 确认按钮
            confirmBtn.text = builder.confirmTxt
            // 确认按钮事件
            confirmBtn.setOnClickListener {
                dismiss()
                builder.onConfirmClickListener?.onClick(confirmBtn)
            }
            // 取消按钮事件
            cancelBtn.setOnClickListener {
                dismiss()
                builder.onCancelClickListener?.onClick(cancelBtn)
            }

        }
    }
}
