/*
 * Collects styled text in a SpannableStringBuilder. Style spans set after an append wait in a
 * pending list. The next append, appendSpace, appendImage or create attaches them all to the range
 * from start to the builder's end, then moves start there. So each set* call styles the segment
 * appended last. setClickSpan also switches the view to link movement, and create writes the
 * builder into the view.
 */
package com.dalrora.wallet.utils.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.NoCopySpan
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Builds styled text for a TextView: each append starts a segment, the set* calls after it style
 * that segment, and create() puts the text into the view.
 */
class SpanUtils private constructor(private val textView: TextView) {

    companion object {
        @JvmStatic
        fun with(textView: TextView) = SpanUtils(textView)
    }

    /** Clickable span whose tap does nothing unless overridden; not copied along with the text. */
    open class NoRefCopySpan : ClickableSpan(), NoCopySpan {
        override fun onClick(widget: View) {}
    }

    private val builder = SpannableStringBuilder()
    private var start = 0
    private val spans = ArrayList<Any>()

    private fun flush() {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking the style: in
        // append("ab").setBold().append("cd"), the second append sets bold on 0 to 2 and "cd"
        // stays plain.
        spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        spans.clear()
        start = builder.length
    }

    fun append(text: CharSequence) = apply {
        flush()
        builder.append(text)
    }

    fun appendSpace(size: Int, color: Int) = apply {
        flush()
        // One space stands for the gap; SpaceSpan takes it over and draws it with its own width
        // and color.
        builder.append(" ")
        spans.add(SpaceSpan(size, color))
    }

    /** align as DynamicDrawableSpan's: 0 bottom, 1 baseline, 2 centre. */
    fun appendImage(drawable: Drawable, align: Int) = apply {
        flush()
        builder.append(" ")
        // ImageSpan sizes the image by its bounds, so a drawable without bounds is given its
        // intrinsic size.
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        spans.add(ImageSpan(drawable, align))
    }

    fun setForegroundColor(color: Int) = apply { spans.add(ForegroundColorSpan(color)) }

    fun setFontSize(size: Int, isSp: Boolean) = apply {
        val unit = if (isSp) TypedValue.COMPLEX_UNIT_SP else TypedValue.COMPLEX_UNIT_PX
        // The size is turned into px once, here; for example 14 sp at a scaled density of 2 gives
        // 28 px.
        spans.add(AbsoluteSizeSpan(TypedValue.applyDimension(unit, size.toFloat(), textView.resources.displayMetrics).toInt()))
    }

    fun setBold() = apply { spans.add(StyleSpan(Typeface.BOLD)) }

    fun setUnderline() = apply { spans.add(UnderlineSpan()) }

    fun setClickSpan(span: ClickableSpan) = apply {
        spans.add(span)
        // Without a movement method the TextView does not pass taps on to its clickable spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun create(): SpannableStringBuilder {
        flush()
        textView.text = builder
        return builder
    }

    private class SpaceSpan(private val width: Int, private val color: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?) = width

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // A color of 0 leaves the gap blank, so the space only takes up width.
            if (color == 0) return
            // The paint is shared with the rest of the line, so its color is put back after the
            // rectangle.
            val old = paint.color
            paint.color = color
            canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), paint)
            paint.color = old
        }
    }
}
