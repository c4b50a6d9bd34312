/*
 * Shows a hint screen that loops an animation loaded from the app assets and offers two buttons.
 * Each button opens its own route and then closes this activity.
 */
package com.dalrora.wallet.ui.wallet.hint

import android.os.Bundle
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityAddWalletHintBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.gyf.immersionbar.ImmersionBar
import org.libpag.PAGFile
import unnamed.navigationTo

class AddWalletHintActivity : BaseActivity() {
    private lateinit var vb: ActivityAddWalletHintBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViewAndEvent runs, since reading the lateinit vb
        // earlier throws UninitializedPropertyAccessException.
        vb = ActivityAddWalletHintBinding.inflate(layoutInflater)
        setContentView(vb.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_ffffff)   // 状态栏背景色
            .statusBarDarkFont(true)                  // 亮色状态栏，深色字体图标
            // 使用fitsSystemWindows来设置状态栏的内边距
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.color_ffffff)
            .navigationBarDarkIcon(true)
            .init()

        setupViewAndEvent()
    }

    private fun setupViewAndEvent() {
        val pag = vb.pag
        pag.setComposition(PAGFile.Load(assets, "pag/pag_no_wallet.pag"))
        // For a PAGView, a repeat count of 0 makes the animation loop without end.
        pag.setRepeatCount(0)
        pag.play()
        vb.tvJump.setOnShakeClickListener {
            navigationTo("/home/wallet")
            // Finishing after navigating removes this screen, so pressing back from the target
            // does not return here.
            finish()
        }
        vb.tvImport.setOnShakeClickListener {
            navigationTo("/createWallet")
            finish()
        }
    }
}
