package com.dalrora.wallet.utils

import android.widget.EditText

object EditTextUtils {

    /**
     * Call from onTextChanged: shows the phone number as "xxx xxxx xxxx" and keeps the cursor
     * after the same digits as before; a deleted space comes back and the cursor stops before it.
     */
    fun phoneNumTextChange(s: CharSequence?, start: Int, before: Int, edit: EditText) {
        val text = s?.toString() ?: return
        val digits = text.replace(" ", "")
        val formatted = buildString {
            digits.forEachIndexed { i, c ->
                if (i == 3 || i == 7) append(' ')
                append(c)
            }
        }
        if (formatted == text) return
        val typed = text.substring(0, edit.selectionEnd.coerceIn(0, text.length)).count { it != ' ' }
        var cursor = 0
        var n = 0
        while (cursor < formatted.length && n < typed) {
            if (formatted[cursor] != ' ') n++
            cursor++
        }
        edit.setText(formatted)
        edit.setSelection(cursor.coerceAtMost(edit.text.length))
    }
}
