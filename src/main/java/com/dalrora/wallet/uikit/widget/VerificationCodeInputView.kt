package com.dalrora.wallet.uikit.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dalrora.wallet.R

/**
 * A row of code boxes over one invisible EditText (mEditText) that takes the typing; each typed
 * character shows in its box, and onComplete fires once every box is filled.
 */
class VerificationCodeInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    interface OnInputListener {
        fun onComplete(code: String?)
        fun onInput()
    }

    private var listener: OnInputListener? = null
    private val number: Int
    private val password: Boolean
    private val boxBackground: Int
    private val focusBackground: Int
    private val underlineColor: Int
    private val underlineFocusColor: Int
    private val boxes = ArrayList<TextView>()
    private val cursors = ArrayList<View>()
    private val underlines = ArrayList<View>()
    val mEditText: EditText = EditText(context)

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView)
        number = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 6)
        val inputType = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_inputType, 0)
        password = inputType == 1 || inputType == 3
        val boxWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_width, (40 * density).toInt())
        val boxHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, (40 * density).toInt())
        val spacing = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_spacing, (10 * density).toInt())
        val textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK)
        val textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size, 18 * density)
        boxBackground = a.getResourceId(R.styleable.VerificationCodeInputView_vciv_et_background, 0)
        focusBackground = a.getResourceId(R.styleable.VerificationCodeInputView_vciv_et_foucs_background, boxBackground)
        val cursorColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_cursor_color, Color.BLACK)
        val cursorWidth = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_width, (2 * density).toInt())
        val cursorHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_cursor_height, (20 * density).toInt())
        val underlineShow = a.getBoolean(R.styleable.VerificationCodeInputView_vciv_et_underline_show, false)
        val underlineHeight = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_underline_height, density.toInt().coerceAtLeast(1))
        underlineColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_default_color, Color.LTGRAY)
        underlineFocusColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_underline_focus_color, Color.DKGRAY)
        a.recycle()

        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER }
        for (i in 0 until number) {
            val box = RelativeLayout(context)
            val tv = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            box.addView(tv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val cursor = View(context).apply { setBackgroundColor(cursorColor) }
            box.addView(cursor, LayoutParams(cursorWidth, cursorHeight).apply { addRule(CENTER_IN_PARENT) })
            if (underlineShow) {
                val line = View(context)
                box.addView(line, LayoutParams(LayoutParams.MATCH_PARENT, underlineHeight).apply { addRule(ALIGN_PARENT_BOTTOM) })
                underlines.add(line)
            }
            row.addView(box, LinearLayout.LayoutParams(boxWidth, boxHeight).apply { if (i > 0) leftMargin = spacing })
            boxes.add(tv)
            cursors.add(cursor)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        mEditText.apply {
            background = null
            isCursorVisible = false
            setTextColor(Color.TRANSPARENT)
            filters = arrayOf(InputFilter.LengthFilter(number))
            this.inputType = when (inputType) {
                1 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                2 -> InputType.TYPE_CLASS_TEXT
                3 -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                else -> InputType.TYPE_CLASS_NUMBER
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val code = s?.toString().orEmpty()
                    showCode(code)
                    if (code.length == number) listener?.onComplete(code) else listener?.onInput()
                }
            })
        }
        addView(mEditText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showCode("")
    }

    private fun showCode(code: String) {
        for (i in 0 until number) {
            boxes[i].text = if (i < code.length) (if (password) "●" else code[i].toString()) else ""
            val current = i == code.length
            cursors[i].visibility = if (current) View.VISIBLE else View.INVISIBLE
            val bg = if (current) focusBackground else boxBackground
            if (bg != 0) (boxes[i].parent as View).setBackgroundResource(bg)
            underlines.getOrNull(i)?.setBackgroundColor(if (current) underlineFocusColor else underlineColor)
        }
    }

    fun setOnInputListener(listener: OnInputListener?) {
        this.listener = listener
    }

    fun setCode(code: String) {
        mEditText.setText(code)
        mEditText.setSelection(mEditText.text.length)
    }
}
