package com.dalrora.wallet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasteEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onPaste: (() -> Unit)? = null

    fun setOnPaste(onPaste: (() -> Unit)?) {
        this.onPaste = onPaste
    }

    /**
     * Paste from the context menu is handed to [onPaste] instead of inserting the clipboard text.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            onPaste?.run { this() }
            // Returning true even with no callback set means paste is consumed and nothing is
            // inserted.
            return true
        }
        // Cut, copy and other menu actions keep their default behaviour.
        return super.onTextContextMenuItem(id)
    }
}
