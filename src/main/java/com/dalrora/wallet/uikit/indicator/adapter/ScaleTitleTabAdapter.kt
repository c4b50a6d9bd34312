/*
 * Supplies text-only tabs to a CommonNavigator from a list of strings, one TabTitleView per title.
 * Colours, padding, indicator size and text sizes are public fields with sentinel defaults: 0 for
 * the colours and indicator width, and -1 for padding and the indicator corner radius. They are
 * read only when getTitleView or getIndicator runs, so they must be set before the navigator
 * builds its views. setupData replaces the list contents in place and does not itself make the
 * navigator rebuild.
 */
package com.dalrora.wallet.uikit.indicator.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.dalrora.core.ext.dp
import com.dalrora.core.ext.dp2px
import com.dalrora.wallet.R
import com.dalrora.wallet.uikit.indicator.cell.DcLinePagerIndicator
import com.dalrora.wallet.uikit.indicator.cell.TabTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ScaleTitleTabAdapter(
    private val titleList: MutableList<String>
) : CommonNavigatorAdapter() {
    /**
     * Reassigned on every getIndicator call, so it holds only the most recently created indicator.
     */
    var indicator: DcLinePagerIndicator? = null
    var mTabSelectListener: ((Int) -> Unit)? = null
    /**
     * A value of -1 means 20.dp2px on both the left and the right of every tab.
     */
    var padding = -1
    /**
     * A width of 0 selects 12.dp, and a radius of -1 selects 2.dp.
     */
    var indicatorWidth = 0f
    var indicatorRound = -1f
    /**
     * A colour of 0 selects #4785FF.
     */
    var indicatorColor = 0

    /**
     * For both normalColor and selectedColor, 0 selects the colour resource defaults used in
     * getTitleView.
     */
    var normalColor: Int = 0
    var selectedColor: Int = 0

    /**
     * Both sizes start at 0 and go to every TabTitleView unchanged. The start size is also applied
     * directly as the initial textSize.
     */
    var startTitleSize: Float = 0f
    var endTitleSize: Float = 0f

    companion object{
        enum class TitleModel{
            Center, Bottom
        }
    }

    var titleModel = TitleModel.Center

    /**
     * Clears the list passed to the constructor and then copies into it. If the argument is that
     * same list instance, clear empties it first and the adapter ends up with no titles.
     */
    fun setupData(titleList: List<String>) {
        this.titleList.clear()
        this.titleList.addAll(titleList)
    }

    override fun getCount(): Int {
        return if (titleList.isNullOrEmpty()) 0 else titleList.size
    }
    var hideIndicator = false
    fun hideIndicator() {
        hideIndicator = true
    }


    /**
     * All styling fields are read here, so a later setter call affects only title views built
     * after it.
     */
    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
        val simplePagerTitleView = TabTitleView(context)
        simplePagerTitleView.normalColor = when(normalColor){
            0 -> {
                ContextCompat.getColor(context, R.color.color_b0b0b4)
            }
            else -> normalColor
        }

        simplePagerTitleView.selectedColor = when(selectedColor){
            0 -> {
                ContextCompat.getColor(context, R.color.color_18181a)
            }
            else -> selectedColor
        }
        simplePagerTitleView.text = titleList[i]
        simplePagerTitleView.setOnClickListener {
            mTabSelectListener?.invoke(i)
        }
        simplePagerTitleView.textSize = startTitleSize
        simplePagerTitleView.setStartAndEndTitleSize(startTitleSize, endTitleSize)

        // Unlike the image adapter, every tab, the first included, gets the same padding on both
        // sides.
        simplePagerTitleView.setPadding(if (padding != -1) padding else 20.dp2px.toInt(), 0, if (padding != -1) padding else 20.dp2px.toInt(), 0)
        // Bottom anchors the text to the bottom edge, and Center, the default, centres it.
        when (titleModel) {
            TitleModel.Bottom -> {
                simplePagerTitleView.gravity = Gravity.BOTTOM
            }

            TitleModel.Center -> {
                simplePagerTitleView.gravity = Gravity.CENTER
            }
        }
        return simplePagerTitleView
    }


    /**
     * Returns null when hideIndicator() was called, so no line is drawn.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        if (hideIndicator) return null
        indicator = DcLinePagerIndicator(context)
        indicator!!.apply {
            mode = DcLinePagerIndicator.MODE_EXACTLY
            // For example, setIndicatorColor(c, 0f, -1f) gives a 12.dp by 3.dp line with a 2.dp
            // radius in colour c, or in #4785FF if c is 0.
            lineWidth = if (indicatorWidth == 0f) 12.dp else indicatorWidth
            roundRadius = if (indicatorRound == -1f) 2.dp else indicatorRound
            lineHeight = 3.dp
            setColors(if (indicatorColor == 0) Color.parseColor("#4785FF") else indicatorColor)
        }
        return indicator
    }
    /**
     * Does the same as assigning the padding field directly.
     */
    fun setPadding1(padding: Int){
        this.padding = padding
    }
    /**
     * 使用时应该在绑定之前
     */
    fun setStartAndEndTitleSize(startTitleSize: Float, endTitleSize: Float){
        this.startTitleSize = startTitleSize
        this.endTitleSize = endTitleSize
    }
    /**
     * 指示剂
     * @param indicatorWidth 传 0 时默认 12dp
     * @param indicatorRound 传 -1 时默认 2dp
     */
    fun setIndicatorColor(@ColorInt indicatorColor: Int,
                                  indicatorWidth: Float,
                                  indicatorRound: Float){
        this.indicatorColor = indicatorColor
        this.indicatorWidth = indicatorWidth
        this.indicatorRound = indicatorRound
    }

    fun setNormalColor1(color: Int) {
        this.normalColor = color
    }

    fun setSelectedColor1(color: Int) {
        this.selectedColor = color
    }

    /**
     * 默认中间
     */
    fun setTitleModel1(titleModel: TitleModel){
        this.titleModel = titleModel
    }
}
