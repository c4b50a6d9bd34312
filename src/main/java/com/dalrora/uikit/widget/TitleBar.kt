/*
 * FrameLayout that inflates the title bar binding into itself, then applies the XML attributes.
 * These set the title and right text with optional colour and size, the left icon and its tint,
 * and whether the bottom line shows. The left icon's default action unwraps the context to the
 * hosting Activity and finishes it.
 */
package com.dalrora.uikit.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalrora.uikit.R
import com.dalrora.uikit.databinding.UikitTitlebarBinding

/**
 * App title bar (uikit_titlebar): left icon, title and right text from R.styleable.TitleBar. The
 * left icon finishes the activity unless setLeftOnClickListener replaces that.
 */
class TitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing true makes the inflated views children of this FrameLayout. The property initializer
     * runs before init, so binding is ready there.
     */
    val binding: UikitTitlebarBinding = UikitTitlebarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        binding.apply {
            // A missing title attribute gives empty text.
            commonTitlebarTitleTv.text = ta.getString(R.styleable.TitleBar_titleText) ?: ""
            // hasValue keeps the layout's own colour when the attribute is absent.
            if (ta.hasValue(R.styleable.TitleBar_titleTextColor)) {
                commonTitlebarTitleTv.setTextColor(ta.getColor(R.styleable.TitleBar_titleTextColor, 0))
            }
            if (ta.hasValue(R.styleable.TitleBar_titleTextSize)) {
                // getDimension already returns pixels, hence COMPLEX_UNIT_PX.
                commonTitlebarTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TitleBar_titleTextSize, 0f))
            }
            ta.getDrawable(R.styleable.TitleBar_leftIcon)?.let { commonTitlebarLeftIcon.setImageDrawable(it) }
            if (ta.hasValue(R.styleable.TitleBar_leftIconColor)) {
                commonTitlebarLeftIcon.setColorFilter(ta.getColor(R.styleable.TitleBar_leftIconColor, 0))
            }
            // A missing rightText attribute gives empty text.
            commonTitlebarRightIcon.text = ta.getString(R.styleable.TitleBar_rightText) ?: ""
            if (ta.hasValue(R.styleable.TitleBar_rightTextColor)) {
                commonTitlebarRightIcon.setTextColor(ta.getColor(R.styleable.TitleBar_rightTextColor, 0))
            }
            if (ta.hasValue(R.styleable.TitleBar_rightTextSize)) {
                commonTitlebarRightIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.TitleBar_rightTextSize, 0f))
            }
            // hideLine defaults to false, so the line shows unless it is set.
            commonTitlebarBottomLine.visibility =
                if (ta.getBoolean(R.styleable.TitleBar_hideLine, false)) View.GONE else View.VISIBLE
        }
        // Recycled after the last read; ta must not be used after this.
        ta.recycle()
        // Default action only: a later setLeftOnClickListener replaces it, and passing null
        // removes it.
        setLeftOnClickListener { findActivity(context)?.finish() }
    }

    /**
     * Follows baseContext through wrappers, such as a ContextThemeWrapper, to the Activity. It
     * returns null if there is none, and then the click does nothing.
     */
    private fun findActivity(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    fun setTitle(title: CharSequence?) {
        binding.commonTitlebarTitleTv.text = title
    }

    fun setLeftOnClickListener(listener: OnClickListener?) {
        binding.commonTitlebarLeftIcon.setOnClickListener(listener)
    }
}
