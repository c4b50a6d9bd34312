/*
 * Lets the user import a wallet by choosing a chain, entering a remark name and either a key
 * phrase (LeadIn) or a wallet address (Follow), then hands the trimmed input to ImportWalletVM.
 * onCreate inflates the binding, registers the success observer, reads the import type from the
 * intent and only then builds views and listeners, because setupViewAndEvent branches on that
 * type. A success emission broadcasts two refresh events and closes the screen. Each time the
 * window regains focus, the clipboard is read to offer a paste bar for whichever field the import
 * type shows.
 */
package com.dalrora.wallet.ui.wallet.importWallet

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityImportWalletBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.ui.dialog.ChooseBlockChainDialog
import com.dalrora.wallet.utils.span.SpanUtils
import org.greenrobot.eventbus.EventBus
import unnamed.EventRefreshHomeWallet
import unnamed.EventRefreshManageWallet

class ImportWalletActivity : BaseActivity() {
    private lateinit var vb: ActivityImportWalletBinding
    private val vm: ImportWalletVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityImportWalletBinding.inflate(layoutInflater)
        initObserver()
        setContentView(vb.root)

        // A missing extra falls back to LeadIn; this must run before setupViewAndEvent, which
        // reads importType for the title and visible layers.
        vm.importType = intent.extras?.getParcelable("importType") ?: CreateType.LeadIn
        setupViewAndEvent()
    }

    private fun initObserver() {
        // Every emission toasts, posts both EventBus refresh events so listeners of those events
        // can reload, then finishes this activity.
        vm.importSuccess.observe(this) {
            vm.toast("导入成功")
            EventBus.getDefault().post(EventRefreshManageWallet())
            EventBus.getDefault().post(EventRefreshHomeWallet())
            finish()
        }
    }

    private fun setupViewAndEvent() {
        vb.titleBar.setTitle(vm.importType.title)
        // LeadIn hides the address layer and Follow hides the key layer; any other type keeps both
        // visible, and the confirm checks then require both fields.
        when (vm.importType) {
            CreateType.LeadIn -> {
                vb.layerWalletAddress.hide()
            }

            CreateType.Follow -> {
                vb.layerKeyWord.hide()
            }

            else -> {}
        }

        // The three focus listeners animate each field's hint label, shrinking it on focus and
        // restoring it on blur.
        vb.edtKeyWord.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vb.tvKeyHint.startAnimation(getScaleSmaller())
            } else {
                vb.tvKeyHint.startAnimation(getScaleBigger())
            }
        }

        vb.edtWalletAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vb.tvAddressHint.startAnimation(getScaleSmaller())
            } else {
                vb.tvAddressHint.startAnimation(getScaleBigger())
            }
        }

        vb.edtWalletRemark.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                vb.tvNameHint.startAnimation(getScaleSmaller())
            } else {
                vb.tvNameHint.startAnimation(getScaleBigger())
            }
        }


        // Checks run in order: chain, remark, address unless LeadIn, key unless Follow, and the
        // first failure toasts and returns. For example, Follow with a remark and an empty address
        // stops at the third check and never checks the key.
        vb.tvConfirm.setOnShakeClickListener {
            if (vm.lineId.isNullOrEmpty()) {
                toast("请选择链类型")
                return@setOnShakeClickListener
            } else if (vb.edtWalletRemark.text.trim().isEmpty()) {
                toast("请输入备注名")
                return@setOnShakeClickListener
            } else if (vm.importType != CreateType.LeadIn && vb.edtWalletAddress.text.trim().isEmpty()) {
                toast("请输入钱包账户地址")
                return@setOnShakeClickListener
            } else if (vm.importType != CreateType.Follow && vb.edtKeyWord.text.toString().trim().isEmpty()) {
                toast("请输入助记词或私钥")
                return@setOnShakeClickListener
            }
            // lineId is non-empty here because of the first check; the hidden field's text is
            // still passed, normally empty.
            vm.importWallet(
                vm.lineId ?: "", vb.edtWalletAddress.text.toString().trim(),
                vb.edtKeyWord.text.toString().trim(),
                vb.edtWalletRemark.text.toString().trim()
            )
        }

        // A non-null authorizeMsg fixes the chain from it and disables picking; otherwise the row
        // opens the chain dialog.
        if (AuthManager.authorizeMsg == null) {
            vb.llChooseLine.setOnShakeClickListener {
                ChooseBlockChainDialog().apply {
                    type = vm.importType
                    chooseLineAction = {
                        if ((vm.lineId.isNullOrEmpty().not() && vm.lineId != it.id)) {
                            clearEdt()
                        }
                        vm.lineId = it.id
                        vm.lineMsg = it
                        vb.ivIcon.hide(false)
                        vb.ivIcon.load(it.imageUrl)
                        vb.tvName.text = it.name
                        vb.tvName.setTextColor(getColor(R.color.color_18181a))

                        if (it.cautionStr.isNullOrEmpty()) {
                            vb.layerWarnKey.root.hide()
                        } else {
                            vb.layerWarnKey.apply {
                                root.hide(false)
                                iv.load(R.drawable.svg_gray_warning)
                                tv.text = it.cautionStr
                            }
                        }

                        dismiss()
                    }
                }.show(supportFragmentManager, "ChooseLineDialog")
            }
        } else {
            // An empty listener replaces any click action so the fixed chain cannot be changed.
            vb.llChooseLine.setOnShakeClickListener { }
            vb.ivIcon.hide(false)
            vb.ivIcon.load(AuthManager.authorizeMsg?.blockchainImageUrl)
            vb.tvName.text = AuthManager.authorizeMsg?.blockchainName
            vm.lineId = AuthManager.authorizeMsg?.chain_id
        }
    }

    /**
     * Empties the key, address and remark fields, including the one hidden for the current type.
     */
    fun clearEdt() {
        vb.edtKeyWord.setText("")
        vb.edtWalletAddress.setText("")
        vb.edtWalletRemark.setText("")
    }

    /**
     * Loads a fresh Animation per call; fillAfter keeps the label at its end scale after the
     * animation finishes.
     */
    private fun getScaleSmaller(): Animation {
        return AnimationUtils.loadAnimation(
            this, R.anim.text_scale_smaller
        ).apply {
            fillAfter = true
        }
    }

    private fun getScaleBigger(): Animation {
        return AnimationUtils.loadAnimation(
            this, R.anim.text_scale_bigger
        ).apply {
            fillAfter = true
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reading on each focus gain, such as returning from another app, keeps the paste bar in
        // step with the current clipboard.
        if (hasFocus) {
            updatePasteContent(getPasteString())
        }
    }

    private fun getPasteString(): String? {
        var pasteContent: String? = null
        // Any exception while reading leaves the result null, which hides the paste bar.
        try {
            val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val cData = manager.primaryClip
            if (cData != null && cData.itemCount > 0) {
                val item = cData.getItemAt(0)
                // Only the first clip item is used.
                pasteContent = item.text.toString()
            }
        } catch (_: Exception) {
        }
        return pasteContent
    }

    private fun updatePasteContent(pasteStr: String?) {
        // With nothing to paste, only the bar belonging to the current type is hidden.
        if (pasteStr.isNullOrEmpty()) {
            when (vm.importType) {
                CreateType.LeadIn -> vb.layerPasteWord.hide()
                CreateType.Follow -> vb.layerPaste.hide()
                else -> {}
            }
        } else {
            when (vm.importType) {
                CreateType.LeadIn -> {
                    vb.layerPasteWord.visual()
                    // The label and the clipboard text get separate colors within the same span.
                    SpanUtils.with(vb.tvCopyWord).apply {
                        append("已复制的内容：")
                        setForegroundColor(getColor(R.color.color_535258))
                        append(pasteStr ?: "")
                        setForegroundColor(getColor(R.color.color_858489))
                    }.create()
                    // The listener captures this pasteStr; it is replaced on the next focus gain,
                    // so a tap always pastes the last text read.
                    vb.tvPasteWord.setOnShakeClickListener {
                        vb.edtKeyWord.setText(pasteStr)
                        // The cursor goes to the trimmed length; with text "abc " it lands at 3,
                        // before the trailing space.
                        vb.edtKeyWord.setSelection(pasteStr?.trim()?.length ?: 0)
                    }
                }

                CreateType.Follow -> {
                    vb.layerPaste.visual()
                    SpanUtils.with(vb.tvCopyContent).apply {
                        append("已复制的内容：")
                        setForegroundColor(getColor(R.color.color_535258))
                        append(pasteStr ?: "")
                        setForegroundColor(getColor(R.color.color_858489))
                    }.create()
                    // Same paste flow as LeadIn, but it fills the address field instead of the key
                    // field.
                    vb.tvPaste.setOnShakeClickListener {
                        vb.edtWalletAddress.setText(pasteStr)
                        vb.edtWalletAddress.setSelection(pasteStr?.trim()?.length ?: 0)
                    }
                }

                else -> {}
            }
        }
    }
}
