/*
 * Shows a full-screen popup that plays a PAG animation from assets. The animation's text layers
 * are filled from the RewordPop passed in the "rewordInfo" intent extra. Its first image layer
 * gets a bitmap loaded from the asset url. If that load returns no bitmap, replaceFailedImage puts
 * a bundled drawable in the same slot. onCreate sets up the transparent bars and binding, reads
 * the extra, then calls setupViewAndEvent, and onStart stretches the window. The close view is
 * shown and enabled only when the animation ends, and tapping it finishes the activity.
 */
package com.dalrora.wallet.ui.pop

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.visual
import com.dalrora.foundation.utils.image.ImageHelper
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.LayoutPopRewordBinding
import com.dalrora.wallet.model.entity.RewordPop
import com.gyf.immersionbar.ImmersionBar
import org.libpag.PAGFile
import org.libpag.PAGImage
import org.libpag.PAGView

class RewordPopActivity : BaseActivity() {

    /**
     * Read from the "rewordInfo" parcelable in onCreate and null when that extra is absent; every
     * field below is read through ?., so missing data becomes null text.
     */
    private var rewordPop: RewordPop? = null
    lateinit var viewBinding: LayoutPopRewordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentNavigationBar()
            .navigationBarDarkIcon(false)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .init()
        viewBinding = LayoutPopRewordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        rewordPop = intent.extras?.getParcelable("rewordInfo")
        setupViewAndEvent()
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
        window.setLayout(-1, -1)
    }

    private fun setupViewAndEvent() {
        if (null == rewordPop) {
            finish()
        }
        // Each text layer is read, given new text, then written back with replaceText at the same
        // index. The indices 7, 2, 0, 6 and 1 must match the text layers inside receive_nft.pag.
        val pagFile = PAGFile.Load(assets, "pag/receive_nft.pag")
        val nameData = pagFile.getTextData(7)
        nameData.text = rewordPop?.tokenName
        pagFile.replaceText(7, nameData)

        val contractNameData = pagFile.getTextData(2)
        contractNameData.text = rewordPop?.contractName
        pagFile.replaceText(2, contractNameData)

        val protocolData = pagFile.getTextData(0)
        protocolData.text = rewordPop?.protocol
        pagFile.replaceText(0, protocolData)

        val contractAddressData = pagFile.getTextData(6)
        contractAddressData.text = rewordPop?.contractAddress
        pagFile.replaceText(6, contractAddressData)

        val tokenIdData = pagFile.getTextData(1)
        tokenIdData.text = rewordPop?.tokenId
        pagFile.replaceText(1, tokenIdData)

        // The bitmap load suspends inside this coroutine, so the composition is assigned and
        // played only after image layer 0 has been replaced.
        lifecycleScope.launchWhenCreated {
            val url = rewordPop?.asset?.url ?: ""
            val bitmap =
                ImageHelper.loadBitmapFromUrl(this@RewordPopActivity, url, 810, 810)
            // A null bitmap sends the fallback drawable into image slot 0 instead.
            bitmap?.let {
                pagFile.replaceImage(0, PAGImage.FromBitmap(it))
            } ?: run {
                replaceFailedImage(pagFile)
            }
            val pagView = viewBinding.pagView.apply {
                composition = pagFile
                scaleMode = 3
                addListener(object : PAGView.PAGViewListener {
                    override fun onAnimationStart(p0: PAGView?) {
                    }

                    override fun onAnimationEnd(p0: PAGView?) {
                        viewBinding.closeView.visual()
                        viewBinding.closeView.isEnabled = true
                    }

                    override fun onAnimationCancel(p0: PAGView?) {
                    }

                    override fun onAnimationRepeat(p0: PAGView?) {
                    }

                    override fun onAnimationUpdate(p0: PAGView?) {
                    }
                })
            }
            pagView.play()
        }
        // The listener is attached at once, but the close view only becomes shown and enabled in
        // onAnimationEnd.
        viewBinding.closeView.setOnClickListener {
            finish()
        }
    }

    private fun replaceFailedImage(pagFile: PAGFile) {
        // Draws the drawable into an 816×816 ARGB_8888 bitmap. If the drawable or bitmap is null,
        // the layer keeps the image already in the file.
        val failedDrawable = getDrawable(R.drawable.nft_load_failed)
        val bitmap = failedDrawable?.toBitmap(816, 816, Bitmap.Config.ARGB_8888)
        val image = bitmap?.let { PAGImage.FromBitmap(it) }
        if (image != null) {
            pagFile.replaceImage(0, image)
        }
    }

}
