package com.dalrora.wallet.ui.profile

import androidx.core.content.res.ResourcesCompat
import com.dalrora.uikit.widget.DcLineView
import com.dalrora.wallet.R

/**
 * Sets this line view's title to the alibaba_medium font.
 */
fun DcLineView.updateFont() {
    ResourcesCompat.getFont(context, R.font.alibaba_medium).apply {
        binding.tvTitle.typeface = this
    }
}
