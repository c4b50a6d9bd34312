/*
 * Displays sync state with a looping themed PAG animation, a static image, a description and a
 * button. syncIng switches to the in-progress look and hides the button. syncFail switches to the
 * failed look with a clickable button. Both methods queue their changes with post, so the changes
 * run on the view's UI thread.
 */
package com.dalrora.wallet.uikit.state

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CommonSyncLayoutBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.helper.ThemeHelper
import org.libpag.PAGFile

class SyncView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    val view: View = LayoutInflater.from(context).inflate(R.layout.common_sync_layout, this, true)
    val binding = CommonSyncLayoutBinding.bind(view)

    init {
        val pagFile =
            if (ThemeHelper.isDarkMode(context)) {
                "pag/pag_syncing_dark.pag"
            } else {
                "pag/pag_syncing_light.pag"
            }
        binding.pagSync.let {
            it.composition = PAGFile.Load(context.assets, pagFile)
            it.repeatCount = 0
            it.play()
        }
    }

    fun syncIng(msg: String) {
        binding.tvDesc.post {
            binding.pagSync.visual()
            binding.ivSync.visual(false)
            binding.tvDesc.text = msg
            binding.tvBtn.hide()
        }
    }

    fun syncFail(btnMsg: String? = "", desc: String? = "", click: (() -> Unit)? = null) {
        binding.root.post {
            // A null or empty btnMsg, which is the default, passes true to hide and returns. The
            // animation, image and description stay as they were, so syncFail() changes nothing
            // else.
            binding.tvBtn.hide(btnMsg.isNullOrEmpty())
            if (btnMsg.isNullOrEmpty()) return@post
            binding.pagSync.visual(false)
            binding.ivSync.visual()
            binding.tvBtn.text = btnMsg
            binding.tvDesc.text = desc
            // When click is null, the listener still runs but invokes nothing.
            binding.tvBtn.setOnShakeClickListener {
                click?.invoke()
            }
        }
    }


}
