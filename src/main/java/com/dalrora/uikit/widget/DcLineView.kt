/*
 * Builds a row widget by inflating a layout holding a left icon, title, content text and right
 * icon, then styling each from DcLineView XML attributes. The constructor reads one TypedArray,
 * hands it to the four setup methods in turn and recycles it only after all have read from it.
 */
package com.dalrora.uikit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalrora.uikit.R
import com.dalrora.uikit.databinding.UikitLayoutViewDclineBinding
import com.dalrora.uikit.util.SizeUtil

class DcLineView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {
    private val view: View
    val binding: UikitLayoutViewDclineBinding


    companion object{
        const val defaultRightIconColor = Color.BLACK
        const val defaultRightIconSize = 20
    }

    init {
        // attachToRoot is true, so the inflated children join this ConstraintLayout and the
        // returned view is this layout, which bind() searches for children.
        view = LayoutInflater.from(mContext).inflate(R.layout.uikit_layout_view_dcline, this, true)
        binding = UikitLayoutViewDclineBinding.bind(view)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DcLineView)
        setupLeftIcon(typedArray)
        setupTitleView(typedArray)
        setupContentView(typedArray)
        setupRightIcon(typedArray)
        // Must follow every setup call, since a recycled TypedArray may no longer be read.
        typedArray.recycle()
    }

    private fun setupRightIcon(typedArray: TypedArray) {
        try {
            val rightColor = typedArray.getColor(R.styleable.DcLineView_rightIconColor, defaultRightIconColor)
            // -1 marks an unset icon, because getResourceId returns the given default when the
            // attribute is missing.
            val rightIconId = typedArray.getResourceId(R.styleable.DcLineView_rightIcon, -1)
            // The default edge is 20dp converted to pixels; an XML dimension already comes back in
            // pixels.
            val rightIconSize = typedArray.getDimensionPixelSize(R.styleable.DcLineView_rightIconSize, SizeUtil.dp2px(context, 20))
            if (rightIconId == -1) {
                // GONE rather than INVISIBLE, so the missing icon takes no space in the row.
                binding.ivRight.visibility = View.GONE
            }else{
                binding.ivRight.apply {
                    setImageResource(rightIconId)
                    val layoutParams = this.layoutParams
                    layoutParams.height = rightIconSize
                    layoutParams.width = rightIconSize
                    this.layoutParams = layoutParams
                    imageTintList = ColorStateList.valueOf(rightColor)
                }
            }
        }catch (_: Exception){}
    }

    fun setupContentView(typedArray: TypedArray) {
        // A null or empty family leaves the content text on the layout's typeface.
        var contentFamily = typedArray.getString(R.styleable.DcLineView_contentFamily)
        if (contentFamily.isNullOrEmpty()) {

        }else{
            val setTypeface = Typeface.create(contentFamily, Typeface.NORMAL)
            binding.tvContent.typeface = setTypeface
        }
    }

    private fun setupTitleView(typedArray: TypedArray) {
        val styleID = typedArray.getInt(R.styleable.DcLineView_titleStyle, 1)
        // Both branches fall back to the library's text colour resource when no title colour is
        // given.
        var titleColor = if (typedArray.hasValue(R.styleable.DcLineView_titleTextColor)) {
            typedArray.getColor(
                R.styleable.DcLineView_titleTextColor,
                ContextCompat.getColor(context, R.color.text_18181a)
            )
        } else {
            ContextCompat.getColor(context, R.color.text_18181a)
        }
        var titleFamily = typedArray.getString(R.styleable.DcLineView_titleFamily)
        // The default is 16sp in pixels, e.g. 48px at scaledDensity 3; an XML value also arrives
        // in pixels.
        val titleSize = typedArray.getDimensionPixelSize(R.styleable.DcLineView_titleTextSize, SizeUtil.sp2px(context, 16))
        val titleText = typedArray.getString(R.styleable.DcLineView_titleText)
        binding.tvTitle.text = titleText ?: ""
        val titleTv  = binding.tvTitle
        titleTv.setTextColor(titleColor)
        // COMPLEX_UNIT_PX stops TextView from scaling the already converted pixel size a second
        // time.
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        if (titleFamily.isNullOrEmpty()) {

        }else{
            val setTypeface = Typeface.create(titleFamily, Typeface.NORMAL)
            binding.tvTitle.typeface = setTypeface
        }
    }

    /**
     * Mirrors setupRightIcon for the left image: black tint by default, a 20dp square, hidden when
     * leftIcon is unset, and errors swallowed.
     */
    private fun setupLeftIcon(typedArray: TypedArray) {
        try {
            val iconTintColor = typedArray.getColor(R.styleable.DcLineView_leftIconColor, Color.BLACK)
            val iconResourceId = typedArray.getResourceId(R.styleable.DcLineView_leftIcon, -1)
            val iconSize = typedArray.getDimensionPixelSize(R.styleable.DcLineView_leftIconSize, SizeUtil.dp2px(context, 20))
            if (iconResourceId == -1) {
                binding.ivLeft.visibility = View.GONE
            }else{
                binding.ivLeft.apply {
                    setImageResource(iconResourceId)
                    val layoutParams = this.layoutParams
                    layoutParams.height = iconSize
                    layoutParams.width = iconSize
                    this.layoutParams = layoutParams
                    imageTintList = ColorStateList.valueOf(iconTintColor)
                }
            }
        }catch (_:Exception){}
    }


}
