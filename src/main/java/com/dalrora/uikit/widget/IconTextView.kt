/*
 * Text view for icon-font glyphs, where icons are set as text, so the icon colour and size setters
 * map to text colour and size. The setText override passes the position of each "x" to
 * SpanUtil.genStringWithNormalFont before display.
 */
package com.dalrora.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dalrora.uikit.R
import com.dalrora.uikit.widget.space.SpanUtil

class IconTextView : AppCompatTextView {

    /**
     * A null context fails with NullPointerException at the !! before the view is built.
     */
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context!!, attributeSet) {
        initViews(attributeSet)
    }


    constructor(context: Context?) : super(context!!) {
        initViews(null)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!,attrs,defStyleAttr) {
        initViews(attrs)
    }


    private fun initViews(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.IconTextView)
        // Text colour changes only when iconColor is set; otherwise the XML textColor or theme
        // colour stays.
        if (typedArray.hasValue(R.styleable.IconTextView_iconColor)) {
            val iconColor = typedArray.getColor(R.styleable.IconTextView_iconColor, ContextCompat.getColor(context,R.color.text_18181a))
            setTextColor(iconColor)
        }
        typedArray.recycle()
    }


    private fun setTypeface() {
        if (!isInEditMode) {
            setTypeface(TypefaceHUtil.getIconFontTypeface());
        }
    }

    /**
     * Skipped in the layout editor preview; elsewhere it applies TypefaceHUtil's icon-font
     * typeface with the given style.
     */
    fun setTypeface(style: Int) {
        if (!isInEditMode) {
            super.setTypeface(TypefaceHUtil.getIconFontTypeface(), style);
        }
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        var text = text
        // Text containing sandBox is left unchanged even when it contains x.
        if (!TextUtils.isEmpty(text) && text.toString().contains("x") && !text.toString()
                .contains("sandBox")
        ) {
            val splitArr =
                text.toString().split("x".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var start = 0
            for (sp in listOf(*splitArr)) {
                // Keeps the index inside the text, e.g. "AxB" splits to [A, B]: index 1 is passed,
                // but 2 + 1 = 3 is not below length 3.
                if (sp.length + start < text.length) {
                    text = SpanUtil.genStringWithNormalFont(
                        text,
                        sp.length + start,
                        1
                    )
                }
                start += sp.length + 1
            }
        }
        super.setText(text, type)
    }

    fun setIcon(text: CharSequence?) {
        setText(text ?: "")
    }

    fun setIcon(@StringRes res: Int) {
        // TextView loads the string resource and sends it through the setText override above.
        setText(res)
    }

    fun setIconColor(@ColorInt color: Int) {
        setTextColor(color)
    }

    fun setIconSize(size: Float) {
        // The single-argument setTextSize reads size in sp.
        setTextSize(size)
    }

    fun setIconSize(unit: Int, size: Float) {
        setTextSize(unit, size)
    }
}
