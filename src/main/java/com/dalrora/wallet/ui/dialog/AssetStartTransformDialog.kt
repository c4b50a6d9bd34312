/*
 * Bottom sheet that collects a destination address and a six-digit SMS code for moving an asset
 * out, then hands off to AssetTransformOutDialog. It shares state with TransformHelper in both
 * directions. isThirdParty picks the mode: third-party mode shows the fixed token, contract and
 * recipient from authorizeMsg and asks only for the code, while normal mode shows the current
 * asset and an editable address. Saved toAddress and smsCode values are put back into the fields
 * on setup and written back on Next, so reopening keeps earlier input. Text watchers keep Next
 * enabled only while the inputs are valid, and the keyboard height stream shifts the layout.
 */
package com.dalrora.wallet.ui.dialog

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.wallet.R
import com.dalrora.wallet.ext.dismissLoadingDialog
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.showLoadingDialog
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CommonApiHelper
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.utils.span.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import zlc.season.keyboardx.KeyboardX
import com.dalrora.wallet.databinding.DialogAssetStartTransfromBinding

class AssetStartTransformDialog : BaseBottomFullViewBindingFragment<DialogAssetStartTransfromBinding>() {

    /**
     * Created on first access, which is the heightFlow collection at the end of initDataEvent.
     */
    private val keyboardX: KeyboardX by lazy {
        KeyboardX()
    }

    override fun onResume() {
        super.onResume()
        // Only normal mode offers to paste, since third-party mode has no editable address.
        // Running this on every resume picks up anything copied while the screen was in the
        // background.
        if (!TransformHelper.isThirdParty) {
            getPasteString()
        }
    }

    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_f6f6f6)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.destroy(this)
    }

    override fun initDataEvent() {
        // ADJUST_NOTHING stops the window from resizing for the keyboard. The keyboard height flow
        // below moves the views by hand instead.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        viewBinding.tvTitle.text = "资产转出"

        if (TransformHelper.isThirdParty) {
            hide(viewBinding.llAssetMsg)
            hide(viewBinding.llAddressEdit)
            hide(viewBinding.layerThirdTransfer, false)
            viewBinding.tvAssetName.setText(TransformHelper.authorizeMsg?.transferData?.tokenName)
            viewBinding.tvContractAddress.setText(TransformHelper.authorizeMsg?.transferData?.contractAddress)

            viewBinding.tvTransferAddress.setText(TransformHelper.authorizeMsg?.transferData?.toAddress)
            TransformHelper.smsCode?.let {
                if (it.isNotEmpty()) {
                    viewBinding.edtInputWord.setText(it)
                }
            }
            // Next is enabled only for exactly six characters. For example, a restored code
            // "12345" leaves the button disabled until one more digit is typed.
            viewBinding.tvNext.isEnabled = (viewBinding.edtInputWord.text.isNullOrEmpty().not()
                    && viewBinding.edtInputWord.text.length == 6)

            viewBinding.edtInputWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // In third-party mode only the code length matters, because the recipient
                    // comes from authorizeMsg.
                    viewBinding.tvNext.isEnabled = s?.length == 6
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        } else {
            hide(viewBinding.llAssetMsg, false)
            hide(viewBinding.llAddressEdit, false)
            hide(viewBinding.layerThirdTransfer)

            viewBinding.ivImg.load(TransformHelper.currentTransformEntity?.asset?.imageUrl)
            viewBinding.tvName.text = TransformHelper.currentTransformEntity?.contractName
            TransformHelper.toAddress?.let {

                if (it.isNotEmpty()) {
                    viewBinding.edtAddress.setText(it)
                }
            }
            TransformHelper.smsCode?.let {
                if (it.isNotEmpty()) {
                    viewBinding.edtInputWord.setText(it)
                }
            }
            // Normal mode needs a non-empty address and a six-character code before Next is
            // enabled.
            viewBinding.tvNext.isEnabled =
                viewBinding.edtAddress.text.isNullOrEmpty().not() && viewBinding.edtInputWord.text.isNullOrEmpty()
                    .not() && viewBinding.edtInputWord.text.length == 6

            viewBinding.edtInputWord.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This watcher checks the new code text together with the current address. The
                    // address watcher below does the reverse, so editing either field re-evaluates
                    // the button.
                    viewBinding.tvNext.isEnabled =
                        s?.length == 6 && viewBinding.edtAddress.text.isNullOrEmpty()
                            .not()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            viewBinding.edtAddress.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewBinding.tvNext.isEnabled =
                        viewBinding.edtAddress.text.isNullOrEmpty().not() && viewBinding.edtInputWord.text.isNullOrEmpty()
                            .not() && viewBinding.edtInputWord.text.length == 6
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })


        }
        viewBinding.tvBindPhone.text = DcUserManager.getUserInfo()?.mobile

        viewBinding.ivClose.setOnShakeClickListener { this@AssetStartTransformDialog.dismiss() }

        // The hint label shrinks while the address field has focus and grows back when focus
        // leaves.
        viewBinding.edtAddress.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewBinding.tvNameHint.startAnimation(getScaleSmaller())
            } else {
                viewBinding.tvNameHint.startAnimation(getScaleBigger())
            }
        }

        viewBinding.tvCountDown.setOnShakeClickListener {
            // The request waits until the fragment is resumed. If the user has no stored mobile
            // number, nothing is sent and no loading dialog appears.
            lifecycleScope.launchWhenResumed {
                DcUserManager.getUserInfo()?.mobile?.let { phone ->
                    showLoadingDialog()
                    // Both callbacks dismiss the loading dialog, but only the success action
                    // starts the countdown, so the button stays usable after an error.
                    CommonApiHelper.checkSafeForSms(
                        phone,
                        "transferOut",
                        requireActivity(),
                        action = {
                            dismissLoadingDialog()
                            updateCountDown()
                        },
                        errorAction = {
                            dismissLoadingDialog()
                        })
                }
            }

        }

        viewBinding.tvNext.setOnShakeClickListener {
            // Checks run in order: address (normal mode only), then an empty code, then a code
            // shorter than six characters. The first failing check shows a toast and stops.
            if (TransformHelper.isThirdParty.not() && viewBinding.edtAddress.text.isNullOrEmpty()) {
                toast("请输入转移地址")
                return@setOnShakeClickListener
            }
            if (viewBinding.edtInputWord.text.isNullOrEmpty()) {
                toast("请输入验证码")
                return@setOnShakeClickListener
            }
            if (viewBinding.edtInputWord.text.length < 6) {
                toast("请输入正确的验证码")
                return@setOnShakeClickListener
            }
            // In third-party mode the address saved for the next step comes from authorizeMsg, not
            // from the hidden address field.
            TransformHelper.toAddress = if (TransformHelper.isThirdParty) TransformHelper.authorizeMsg?.transferData?.toAddress
                else viewBinding.edtAddress.text?.toString()
            TransformHelper.smsCode = viewBinding.edtInputWord.text?.toString()

            // The activity is captured before dismiss(), and its fragment manager shows the next
            // dialog after this one is gone.
            requireActivity().let {
                dismiss()
                AssetTransformOutDialog().show(
                    it.supportFragmentManager,
                    "AssetTransformOutDialog"
                )
            }
        }

        keyboardX.heightFlow()
            .onEach {
                Timber.tag("keyboard").d(it.toString())


                // A positive height means the keyboard is showing. The scroll content is raised
                // 250px, and the Next layer moves by 250 minus the height. For example, an 800px
                // keyboard gives a translation of -550.
                if (it > 0) {
                    //弹起
                    viewBinding.scrollParent.translationY = -250f
                    viewBinding.laterTvNext.translationY = (-it + 250).toFloat()
                } else {
                    viewBinding.scrollParent.translationY = -0f
                    viewBinding.laterTvNext.translationY = 0f
                }


            }.launchIn(lifecycleScope)


    }


    /**
     * fillAfter keeps the final scale after the animation ends, so the hint stays small while
     * focused. Each call loads a new Animation instance.
     */
    private fun getScaleSmaller(): Animation {
        val mScaleSmaller =
            AnimationUtils.loadAnimation(requireContext(), R.anim.text_scale_smaller)
        mScaleSmaller.fillAfter = true
        return mScaleSmaller
    }

    private fun getScaleBigger(): Animation {
        val mScaleBigger = AnimationUtils.loadAnimation(requireContext(), R.anim.text_scale_bigger)
        mScaleBigger.fillAfter = true
        return mScaleBigger
    }

    /**
     * Disables the button, then counts 60 down to 0 with one emission per second. The first label,
     * 60s, appears after a one-second delay, so the run lasts about 61 seconds. onCompletion
     * re-enables the button and resets the text, including when lifecycleScope cancels the flow.
     */
    fun updateCountDown() {
        viewBinding.tvCountDown.isEnabled = false
        // The flow is cold, so the timer starts only when launchIn begins collecting it.
        flow {
            (60 downTo 0).forEach {
                delay(1000)
                emit(it)
            }
        }.onEach {
            viewBinding.tvCountDown.apply {
                setTextColor(context.getColor(R.color.color_b0b0b4))
                isEnabled = false
            }.text = "重新获取 ${it}s"
        }.onCompletion {
            viewBinding.tvCountDown.apply {
                setTextColor(context.getColor(R.color.color_2388ff))
                isEnabled = true
            }.text = "重新获取"
        }.launchIn(lifecycleScope)
    }

    /**
     * Reads only the first clipboard item and trims it. A blank value hides the paste layer;
     * otherwise the layer shows the text and offers a one-tap paste. Any exception hides the layer
     * and returns null. With no clip or no items, the layer is left unchanged and null is
     * returned.
     */
    private fun getPasteString(): String? {
        try {
            val clipboard =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val primaryClip = clipboard.primaryClip
            if (primaryClip != null && primaryClip.itemCount > 0) {
                val item = primaryClip.getItemAt(0)

                val copyString = item.text.toString().trim()
                if (copyString.isNullOrEmpty()) {
                    hide(viewBinding.layerPaste)
                } else {
                    visual(viewBinding.layerPaste)
                    // The label and the copied text are built into one styled string with two
                    // different colors.
                    SpanUtils.with(viewBinding.tvCopyContent).run {
                        this.append("已复制的内容：")
                        this.setForegroundColor(requireContext().getColor(R.color.color_535258))
                        this.append(copyString)
                        this.setForegroundColor(requireContext().getColor(R.color.color_858489))
                        this.create()
                    }

                    // Tapping paste puts the copied text into the address field and places the
                    // cursor at its end. That change also triggers the address watcher, which
                    // updates Next.
                    viewBinding.tvPaste.setOnShakeClickListener {
                            viewBinding.edtAddress.setText(copyString)
                            viewBinding.edtAddress.setSelection(copyString.trim()?.length ?: 0)
                    }
                }
                return copyString
            }
        } catch (e: Exception) {
            hide(viewBinding.layerPaste)
        }
        return null
    }

}
