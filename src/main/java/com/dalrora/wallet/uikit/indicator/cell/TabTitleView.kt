package com.dalrora.wallet.uikit.indicator.cell

import android.animation.ArgbEvaluator
import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab title whose colour and text size (in sp) move from normal to selected as the pager swipes
 * onto it.
 */
class TabTitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {

    var normalColor = 0
    var selectedColor = 0
    private var startTitleSize = 0f
    private var endTitleSize = 0f
    private val argb = ArgbEvaluator()

    init {
        setSingleLine()
    }

    fun setStartAndEndTitleSize(startTitleSize: Float, endTitleSize: Float) {
        this.startTitleSize = startTitleSize
        this.endTitleSize = endTitleSize
    }

    private fun update(fraction: Float) {
        setTextColor(argb.evaluate(fraction, normalColor, selectedColor) as Int)
        textSize = startTitleSize + (endTitleSize - startTitleSize) * fraction
    }

    override fun onSelected(index: Int, totalCount: Int) = update(1f)

    override fun onDeselected(index: Int, totalCount: Int) = update(0f)

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) = update(1f - leavePercent)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) = update(enterPercent)
}
