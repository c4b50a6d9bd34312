/*
 * Shows a bottom dialog that follows a transfer-out on chain and shows its progress. Once the
 * fragment is resumed, it sets up a TransOutUpdateTask from TransformHelper's chain id and hash.
 * Each running callback takes the status list, sets the header from the last entry's status and
 * rebuilds one row per entry through addItemView. The task is cancelled when the confirm button is
 * pressed or the view is destroyed, so no later callback reaches a dead binding.
 */
package com.dalrora.wallet.ui.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.dalrora.core.ext.dp
import com.dalrora.core.ext.hide
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DialogAssetTransformStateBinding
import com.dalrora.wallet.databinding.ItemTransformStateBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.model.entity.StatusEntity
import com.dalrora.wallet.ui.home.fragment.asset.TransOutUpdateTask
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.utils.span.SpanUtils

class AssetTransformStateDialog : BaseBottomFullViewBindingFragment<DialogAssetTransformStateBinding>() {

    /**
     * Called from the confirm button after dismiss and before the activity finishes.
     */
    var closeContainer: (() -> Unit)? = null

    //当前执行轮询更新状态的task
    var progressTask: TransOutUpdateTask? = null

    override fun initDataEvent() {
        //设置window动画
        dialog?.window?.setWindowAnimations(R.style.DcScaleDialogAni)

        // Runs only once the fragment is resumed, so the task is built after the binding and
        // window exist.
        lifecycleScope.launchWhenResumed {
            progressTask = TransOutUpdateTask().also {
                // Third-party flows take the chain id from the authorize message's transfer data,
                // and others take it from the current transform entity; either may be null.
                it.blockchainId = if (TransformHelper.isThirdParty) {
                    //第三方
                    TransformHelper.authorizeMsg?.transferData?.blockchainId
                } else {
                    TransformHelper.currentTransformEntity?.blockchainId
                }
                it.txHash = TransformHelper.tvHash
                it.duration = 500L
                // On failure the dialog closes first, and the message is toasted only when it is
                // non-null and non-empty.
                it.fail = {
                    dismiss()
                    if (!it.isNullOrEmpty()) {
                        toast(it)
                    }
                }
                it.running = {
                    with(viewBinding) {
                        // Posting to the root view moves all view changes onto the UI thread,
                        // whatever thread the task calls back on.
                        root.post {
                            // The last entry's status decides the header; a status other than the
                            // three matched below leaves the header as it was, but the rows are
                            // still rebuilt.
                            val statusMsg = it?.last()?.status
                            if ("success" == statusMsg) {
                                ivState.hide(false)
                                ivState.load(R.drawable.svg_transform_success)
                                tvTitle.text = "链上操作成功"
                                context?.getColor(R.color.color_green)?.let {
                                    tvTitle.setTextColor(it)
                                }
                                layerDesc.hide(false)
                                tvDescTitle.text = "交易哈希"
                                tvDescContent.text = TransformHelper.tvHash
                                tvDescContent.highlightColor = Color.TRANSPARENT
                                // The hash is followed by a transparent 4dp space and a copy icon;
                                // if the icon drawable can't be loaded, return@apply skips only
                                // the image, and the click span is still attached.
                                SpanUtils.with(tvDescContent).append(TransformHelper.tvHash ?: "").setFontSize(11, true)
                                    .apply {
                                        context?.getColor(R.color.transparent)?.let {
                                            appendSpace(4.dp.toInt(), it)
                                        }
                                        appendImage(
                                            context?.resources?.getDrawable(R.drawable.svg_copy, null) ?: return@apply,
                                            2
                                        )
                                    }.setClickSpan(object : SpanUtils.NoRefCopySpan() {
                                        override fun onClick(widget: View) {
                                            super.onClick(widget)
                                            // Copies the full hash from TransformHelper, or an
                                            // empty string when it is null, and toasts once the
                                            // copy is done.
                                            CopyHelper.copyMsg(requireContext(), TransformHelper.tvHash ?: "") {
                                                toast("已复制到剪切板")
                                            }
                                        }
                                    }).create()
                            } else if ("failed" == statusMsg) {
                                ivState.hide(false)
                                tvTitle.text = "转出失败"
                                ivState.load(R.drawable.svg_trans_out_failed)
                                context?.getColor(R.color.color_ea2828)?.let {
                                    tvTitle.setTextColor(it)
                                }
                            } else if ("pending" == statusMsg) {
                                // While pending the big state icon is hidden; only the title and
                                // rows show progress.
                                ivState.hide()
                                tvTitle.text = "正在执行链上操作，请耐心等待"
                                context?.getColor(R.color.color_18181a)?.let {
                                    tvTitle.setTextColor(it)
                                }
                            }
                            // Clearing first stops rows from piling up when running is called many
                            // times; each call draws the list fresh.
                            layerTransformState.removeAllViews()
                            // With three entries, row 0 hides its top line and row 2 hides its
                            // bottom line; a single entry hides both, so the connector joins only
                            // neighbouring rows.
                            it?.forEachIndexed { index, content ->
                                layerTransformState.addView(
                                    addItemView(content, index == 0, index == it.size - 1)
                                )
                            }
                        }
                    }
                }
                it.refresh()
            }
        }

        viewBinding.tvConfirm.setOnShakeClickListener {
            // The task is cancelled before dismissing so no queued running callback updates views
            // that are being torn down.
            progressTask?.cancelRefresh()
            progressTask = null
            dismiss()
            closeContainer?.invoke()
            requireActivity().finish()
        }
    }

    /**
     * Inflated with no parent and not attached; the caller adds the returned root to the
     * container.
     */
    fun addItemView(content: StatusEntity, isFirst: Boolean, isLast: Boolean): View {
        val inflater = LayoutInflater.from(context)
        return ItemTransformStateBinding.inflate(inflater, null, false).let {
            it.ivLineTop.hide(isFirst)
            it.ivLineBottom.hide(isLast)
            it.tvContent.text = content.msg
            it.ivIcon.clearAnimation()
            when (content.status) {
                "success" -> {
                    it.ivIcon.load(R.drawable.ic_trans_out_success)
                    context?.getColor(R.color.color_535258)?.let { it1 ->
                        it.tvContent.setTextColor(it1)
                    }
                }

                "failed" -> {
                    it.ivIcon.load(R.drawable.svg_trans_out_failed)
                    context?.getColor(R.color.color_ea2828)?.let { it1 ->
                        it.tvContent.setTextColor(it1)
                    }
                }

                "pending" -> {
                    it.ivIcon.load(R.drawable.icon_transform_loading)
                    context?.getColor(R.color.color_2388ff)?.let { it1 ->
                        it.tvContent.setTextColor(it1)
                    }
                    // Pending rows spin their loading icon; since the list is rebuilt on every
                    // update, each update starts a new spin.
                    rotateAnim(it.ivIcon)
                }
            }
            it.root
        }
    }

    /**
     * 旋转
     */
    private fun rotateAnim(iv: ImageView) {
        // Pivots at half the view's width and height, so the icon turns around its centre.
        val animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.fillAfter = false
        // No repeat count is set, so one call gives a single 400ms turn that speeds up as it goes,
        // and it ends back at 0 degrees.
        animation.duration = 400
        animation.interpolator = AccelerateInterpolator()
        animation.fillAfter = false
        iv.startAnimation(animation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the task when the view goes away without the confirm button, for example when the
        // dialog is closed by other means.
        progressTask?.cancelRefresh()
        progressTask = null
    }
}
