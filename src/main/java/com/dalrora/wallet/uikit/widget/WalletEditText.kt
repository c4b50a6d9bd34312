/*
 * Compound widget that inflates the widget_hint_edit layout into itself and exposes the generated
 * binding so callers reach its child views.
 */
package com.dalrora.wallet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.WidgetHintEditBinding

class WalletEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(
    context, attrs, defStyleAttr
) {


    /**
     * Passing this as root attaches the inflated views to this layout, so binding them below finds
     * them here.
     */
    private val view: View = View.inflate(context, R.layout.widget_hint_edit, this)
    val binding: WidgetHintEditBinding = WidgetHintEditBinding.bind(view)

    fun startEdit() {
    }


}
