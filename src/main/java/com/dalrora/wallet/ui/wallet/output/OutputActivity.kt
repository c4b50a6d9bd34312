/*
 * Shows an exported private key or mnemonic that arrives in the launching intent's URI. In
 * onCreate the binding is inflated first, because setupAppBar and setContentView depend on it.
 * initUriData then fills isKeyOutPut and content before setUpViewAndEvent reads them to pick every
 * label and hide or show the middle warning rows. Long-pressing the text copies it to the
 * clipboard.
 */
package com.dalrora.wallet.ui.wallet.output

import android.os.Bundle
import com.dalrora.core.ext.hide
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityOutputBinding
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.gyf.immersionbar.ImmersionBar

class OutputActivity : BaseActivity() {
    lateinit var binding: ActivityOutputBinding

    /**
     * This default stays in effect when the intent carries no URI.
     */
    private var isKeyOutPut = true  // true - 私钥导出, false - 助记词导出

    var content = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutputBinding.inflate(layoutInflater)
        setupAppBar()
        setContentView(binding.root)
        initUriData()
        setUpViewAndEvent()
    }

    override fun setupAppBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_ffffff)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.color_ffffff)
            .autoDarkModeEnable(true)
            .init()
    }

    private fun initUriData(){
        val uri = intent.data ?: return

        // A missing isKey counts as true. Android reads a value of "false" or "0" as false.
        isKeyOutPut = uri.getBooleanQueryParameter("isKey", true)
        // A missing outputContent becomes a single space, which trim() below shows as empty text.
        content = uri.getQueryParameter("outputContent") ?: " "
    }

    private fun setUpViewAndEvent() {
        binding.tvContent.text = content.trim()
        binding.tvContent.setOnLongClickListener {
            // Only trailing whitespace is cut here, while the display trims both ends. For " abc
            // \n", the screen shows "abc" but " abc" is copied.
            CopyHelper.copyMsg(this, content.trimEnd()) {
                toast("已复制到剪切板")
            }
            // Returning true consumes the long press, so no normal click fires after it.
            true
        }

        // 根据不同的页面配置，显示不同的文案
        binding.layerWarnMid1.hide(isKeyOutPut)
        binding.layerWarnMid2.hide(isKeyOutPut)

        binding.titlbar.setTitle(if (isKeyOutPut) "私钥导出" else "助记词导出")
        binding.tvWarnTop.text = if (isKeyOutPut) "请不要将你的私钥分享给任何人" else "请不要将你的助记词分享给任何人"
        binding.tvCardTitle.text = if (isKeyOutPut) "账户私钥" else "账户助记词"
        binding.tvWarnMid1.text = if (isKeyOutPut) "账户私钥" else "Conflux树图区块链使用的HD路径规范为m/40 m/n/20`"
        binding.tvWarnMid2.text = if (isKeyOutPut) "账户私钥" else "该账户的助记词生成路径偏移为0"
        binding.tvWarnBottom1.text = if (isKeyOutPut) "私钥代表该账户的最高权限，并且无法修改。一旦拥有私钥，即代表拥有该账户的所有资产" else "助记词代表该账户的最高权限，并且无法修改。一旦拥有助记词，即代表拥有该账户的所有资产"
        binding.tvWarnBottom2.text = if (isKeyOutPut) "请在安全的环境下备份私钥（推荐使用纸笔进行备份），请勿复制、截图或通过网络传输私钥。" else "请在安全的环境下备份助记词（推荐使用纸笔进行备份），请勿复制、截图或通过网络传输助记词。"
    }
}
