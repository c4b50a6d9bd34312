/*
 * Shows the error-state layout. At construction it picks a dark or light PAG asset, starts it
 * looping and copies errorTxt into the message label. The label does not follow later changes to
 * errorTxt, so callers assign it and then call refreshTxt.
 */
package com.dalrora.wallet.uikit.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CommonLayoutErrorBinding
import com.dalrora.wallet.helper.ThemeHelper
import org.libpag.PAGFile

class DcErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val view = LayoutInflater.from(context).inflate(R.layout.common_layout_error, this, true)
    val binding = CommonLayoutErrorBinding.bind(view)

    /**
     * This is declared above init so it already holds its default when init copies it into the
     * label; moved below init, it would still be null at that point.
     */
    var errorTxt : String? ="加载失败"


    init {
        val pagFile =
            if (ThemeHelper.isDarkMode(context)) {
                "pag/dark_pag_error.pag"
            } else {
                "pag/pag_error.pag"
            }
        binding.emptyIv.let {
            it.composition = PAGFile.Load(context.assets, pagFile)
            it.repeatCount = 0
            it.play()
        }

        binding.dcStateErrText.text = errorTxt
    }

    /**刷新文本*/
    fun refreshTxt(){
        binding.dcStateErrText.text = errorTxt
    }
}
