package com.dalrora.wallet.uikit.indicator.cell

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Line under the current tab that follows the pager. mode: 0 spans the whole tab, 1 the tab's
 * text, 2 is lineWidth wide and centred; isTilt draws it as a slanted bar.
 */
class DcLinePagerIndicator(context: Context?) : View(context), IPagerIndicator {

    var mode = MODE_MATCH_EDGE
    var lineWidth = 0f
    var lineHeight = 3 * resources.displayMetrics.density
    var roundRadius = 0f
    var isTilt = true

    private var colors: List<Int> = emptyList()
    private var positions: List<PositionData> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val rect = RectF()
    private val path = Path()
    private val argb = ArgbEvaluator()

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    override fun onDraw(canvas: Canvas) {
        if (rect.width() <= 0f) return
        if (isTilt) {
            val slant = rect.height()
            path.reset()
            path.moveTo(rect.left + slant, rect.top)
            path.lineTo(rect.right, rect.top)
            path.lineTo(rect.right - slant, rect.bottom)
            path.lineTo(rect.left, rect.bottom)
            path.close()
            canvas.drawPath(path, paint)
        } else {
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positions.isEmpty()) return
        val current = positions[position.coerceIn(0, positions.size - 1)]
        val next = positions[(position + 1).coerceIn(0, positions.size - 1)]
        if (colors.isNotEmpty()) {
            val c1 = colors[Math.floorMod(position, colors.size)]
            val c2 = colors[Math.floorMod(position + 1, colors.size)]
            paint.color = argb.evaluate(positionOffset, c1, c2) as Int
        }
        val (l1, r1) = edges(current)
        val (l2, r2) = edges(next)
        rect.left = l1 + (l2 - l1) * positionOffset
        rect.right = r1 + (r2 - r1) * positionOffset
        rect.bottom = height.toFloat()
        rect.top = rect.bottom - lineHeight
        invalidate()
    }

    private fun edges(p: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> p.mContentLeft.toFloat() to p.mContentRight.toFloat()
        MODE_EXACTLY -> {
            val left = p.mLeft + (p.width() - lineWidth) / 2
            left to left + lineWidth
        }
        else -> p.mLeft.toFloat() to p.mRight.toFloat()
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPositionDataProvide(dataList: List<PositionData>) {
        positions = dataList
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
