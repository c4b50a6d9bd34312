package com.dalrora.foundation.helper

import android.view.View
import android.widget.EditText
import com.dalrora.foundation.utils.AndroidUtils

/**
 * Soft keyboard: focuses the field and shows the keyboard (after a short delay if asked), or
 * hides it.
 */
object DcKeyBoardHelper {

    private const val SHOW_KEYBOARD_DELAY_TIME = 200L

    fun showKeyboard(editText: EditText, delay: Boolean) {
        editText.requestFocus()
        if (delay) {
            editText.postDelayed({ AndroidUtils.showKeyboard(editText) }, SHOW_KEYBOARD_DELAY_TIME)
        } else {
            AndroidUtils.showKeyboard(editText)
        }
    }

    fun hideKeyboard(view: View) {
        AndroidUtils.hideKeyboard(view)
    }
}
