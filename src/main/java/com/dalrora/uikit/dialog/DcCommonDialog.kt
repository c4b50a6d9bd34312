/*
 * A message dialog with confirm and cancel buttons. A Builder collects the title, text, button
 * labels, colours and click listeners, and builder() constructs the dialog. The dialog's init then
 * applies those settings to a binding that the parent constructors have already inflated. A null
 * or empty title, content or cancel label hides that view, and spannable content takes precedence
 * over plain content. Each button dismisses the dialog first and then calls its listener.
 */
package com.dalrora.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import com.dalrora.uikit.databinding.UikitDialogLayoutCommonBinding
import com.dalrora.uikit.widget.ext.hide
import com.dalrora.uikit.widget.ext.visual

/**
 * The constructor is private, so instances come only from Builder.builder().
 */
class DcCommonDialog private constructor(context: Context, builder: Builder) :
    BaseCenterBindingDialog<UikitDialogLayoutCommonBinding>(context) {

    class Builder(
        val context: Context, var title: String? = null,
        var content: String? = null, var confirmTxt: String = "好的",
        var cancelTxt: String? = null, var confirmTxtColor: String? = null,
        var cancelTxtColor: String? = null, var onConfirmClickListener: View.OnClickListener? =
            null, var onCancelClickListener: View.OnClickListener? = null,
        var specialTextContent:SpannableStringBuilder?=null
    ) {

        constructor(context: Context) : this(context, null, null, "好的", null, null, null)

        fun specialContent(specialTextContent : SpannableStringBuilder?): Builder {
            this.specialTextContent=specialTextContent
            return this
        }

        fun content(content: String?): Builder {
            this.content = content
            return this
        }

        fun confirmTxt(confirmTxt: String): Builder {
            this.confirmTxt = confirmTxt
            return this
        }

        fun cancelTxt(cancelTxt: String?): Builder {
            this.cancelTxt = cancelTxt
            return this
        }

        fun titleTxt(titleTxt: String?): Builder {
            this.title = titleTxt
            return this
        }

        /**
         * The var property already generates a JVM setter named setConfirmTxtColor(String), so
         * this builder-style method is renamed for the JVM to avoid the clash. Java callers see it
         * as setConfirmTxtColor_2.
         */
        @JvmName("setConfirmTxtColor_2")
        fun setConfirmTxtColor(color: String?): Builder {
            this.confirmTxtColor = color
            return this
        }

        @JvmName("setCancelTxtColor_2")
        fun setCancelTxtColor(color: String?): Builder {
            this.cancelTxtColor = color
            return this
        }

        fun onConfirmClick(onConfirmClickListener: View.OnClickListener?): Builder {
            this.onConfirmClickListener = onConfirmClickListener
            return this
        }

        fun onCancelClick(onCancelClickListener: View.OnClickListener?): Builder {
            this.onCancelClickListener = onCancelClickListener
            return this
        }

        /**
         * Each call creates a new dialog tied to this builder. Most fields are read once in init,
         * but the click listeners are read at click time, so changing them on the builder later
         * still affects dialogs already built.
         */
        fun builder() = DcCommonDialog(context, this)
    }

    init {
        // viewBinding is already set here, because BaseCenterDialog's constructor called
        // providerContentView before this init ran.
        viewBinding.apply {
            if (builder.title.isNullOrEmpty()) {
                titleTv.hide()
            } else {
                titleTv.hide(false)
                titleTv.text = builder.title
            }
            // When spannable content is set, it is shown even if the plain content is also set.
            if(builder.specialTextContent!=null){
                contentTv.visual()
                contentTv.text=builder.specialTextContent
                // LinkMovementMethod lets ClickableSpans in the text receive taps, and the
                // transparent highlight hides the tint drawn over a tapped span.
                contentTv.highlightColor=Color.TRANSPARENT
                contentTv.movementMethod = LinkMovementMethod.getInstance();
            }else{
                if (builder.content.isNullOrEmpty()) {
                    contentTv.hide()
                } else {
                    contentTv.visual()
                }
                // The text is assigned even when the view is hidden, so an empty or null content
                // clears any layout text.
                contentTv.text = builder.content
            }
            // The colour string must be something Color.parseColor accepts, such as "#FF0000". A
            // string it rejects throws, the exception is swallowed, and the button keeps its
            // layout colour.
            builder.confirmTxtColor?.let {
                if (it.isNotEmpty()) {
                    try {
                        confirmBtn.setTextColor(Color.parseColor(builder.confirmTxtColor))
                    } catch (e: Exception) {
                    }
                }
            }

            builder.cancelTxtColor?.let {
                if (it.isNotEmpty()) {
                    try {
                        cancelBtn.setTextColor(Color.parseColor(builder.cancelTxtColor))
                    } catch (e: Exception) {
                    }
                }
            }

            // Without a cancel label the cancel button is gone, so the defaults give a
            // single-button dialog.
            if (builder.cancelTxt.isNullOrEmpty()) {
                cancelBtn.visibility = View.GONE
            } else {
                cancelBtn.visibility = View.VISIBLE
                cancelBtn.text = builder.cancelTxt
            }

            confirmBtn.text = builder.confirmTxt
            // The dialog is dismissed before the listener runs, and the listener receives the
            // confirm button as its view.
            confirmBtn.setOnClickListener {
                dismiss()
                builder.onConfirmClickListener?.onClick(confirmBtn)
            }

            // This listener can fire only when a cancel label made the button visible.
            cancelBtn.setOnClickListener {
                dismiss()
                builder.onCancelClickListener?.onClick(cancelBtn)
            }
        }
    }
}
