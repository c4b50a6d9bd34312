/*
 * The test inflates the login layout's binding only to get its edtCode view. It types digits into
 * the view's inner mEditText and reads back the shown boxes through boxTexts. The listener must
 * stay silent until the sixth digit, then receive all six.
 */
package com.dalrora.wallet.uikit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dalrora.wallet.databinding.ActivityCheckLoginBinding
import com.dalrora.wallet.ui.theme.ThemeActivity
import com.dalrora.wallet.uikit.widget.VerificationCodeInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The code boxes of the login screen's layout fill as digits are typed and report the code once all six are filled. */
@RunWith(RobolectricTestRunner::class)
class VerificationCodeInputTest {

    /**
     * Collects the texts of every TextView, depth first in child order. EditText is tested first
     * because it is itself a TextView; this way the hidden typing field is skipped and only the
     * display boxes are listed.
     */
    private fun boxTexts(v: View): List<String> = when (v) {
        is EditText -> emptyList()
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { boxTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun typingEveryDigitCompletesTheCode() {
        // The activity only lends its layoutInflater; the inflated binding is never attached to
        // it.
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        val input = ActivityCheckLoginBinding.inflate(activity.layoutInflater).edtCode
        var completed: String? = null
        input.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onComplete(code: String?) { completed = code }
            override fun onInput() {}
        })

        "12345".forEach { input.mEditText.append(it.toString()) }
        assertNull(completed)
        // After five digits the sixth box is still empty and onComplete has not fired.
        assertEquals(listOf("1", "2", "3", "4", "5", ""), boxTexts(input))
        input.mEditText.append("6")
        assertEquals("123456", completed)
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), boxTexts(input))
    }
}
