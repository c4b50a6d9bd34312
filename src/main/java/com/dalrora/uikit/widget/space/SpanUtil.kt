/*
 * Copies text into a spannable with one range set in the sans-serif family.
 */
package com.dalrora.uikit.widget.space

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TypefaceSpan
import androidx.annotation.StringRes

object SpanUtil {

    private fun getString(content: Context, @StringRes id: Int): String {
        return content.resources.getString(id)
    }


    fun genStringWithNormalFont(content: CharSequence,start: Int, length:Int) =
        SpannableStringBuilder(content).apply {
            // End is start plus length, exclusive: start 2, length 3 covers indices 2 to 4.
            setSpan(TypefaceSpan("sans-serif"), start, length + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
