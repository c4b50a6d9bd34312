/*
 * Loading placeholder that inflates its layout into itself and, once constructed, loops a PAG
 * animation chosen by dark or light theme.
 */
package com.dalrora.wallet.uikit.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CommonLayoutLoadingBinding
import com.dalrora.wallet.helper.ThemeHelper
import org.libpag.PAGFile

/**
 * 加载中
 */
class DcLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val view = LayoutInflater.from(context).inflate(R.layout.common_layout_loading, this, true)
    /**
     * This must come after view, because bind looks up children of the layout, and they exist only
     * after the inflate above has attached it.
     */
    val binding = CommonLayoutLoadingBinding.bind(view)


    init {
        val pagFile =
            if (ThemeHelper.isDarkMode(context)) {
                "pag/dark_pag_empty.pag"
            } else {
                "pag/pag_empty.pag"
            }
        binding.emptyIv.let {
            it.composition = PAGFile.Load(context.assets, pagFile)
            // Zero repeats means the animation loops until stopped.
            it.repeatCount = 0
            it.play()
        }
    }


}
