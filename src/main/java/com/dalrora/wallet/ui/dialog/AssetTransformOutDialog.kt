/*
 * Confirms an outgoing asset transfer using values held in the shared TransformHelper, so that
 * state must be filled in before this sheet is shown. The source token and wallet come from either
 * a third-party authorization message or the current transform entity. The destination address and
 * SMS code are copied into the view model. Confirm runs the transfer, stores the returned hash and
 * opens a status dialog. Back swaps this sheet for the start dialog.
 */
package com.dalrora.wallet.ui.dialog

import androidx.fragment.app.viewModels
import com.dalrora.wallet.databinding.DialogAssetTransfromOutBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment

class AssetTransformOutDialog : BaseBottomFullViewBindingFragment<DialogAssetTransfromOutBinding>() {
    private val vm by viewModels<AssetTransformVM>()

    override fun initDataEvent() {

        // With isThirdParty, all three values come from authorizeMsg.transferData; otherwise they
        // come from currentTransformEntity. Any null along the safe-call chain leaves that entry
        // null.
        val (assetId, walletName, walletAddress) = if (TransformHelper.isThirdParty) {
                Triple(
                    TransformHelper.authorizeMsg?.transferData?.tradeTokenId,
                    TransformHelper.authorizeMsg?.transferData?.walletName,
                    TransformHelper.authorizeMsg?.transferData?.walletAddress,
                )
            } else {
                Triple(
                    TransformHelper.currentTransformEntity?.id,
                    TransformHelper.currentTransformEntity?.walletName,
                    TransformHelper.currentTransformEntity?.walletAddress,

                )
            }
        // These view model fields are filled before the confirm listener can fire.
        vm.tokenId = assetId
        vm.address = TransformHelper.toAddress
        vm.smsCode = TransformHelper.smsCode

        with(viewBinding) {
            tvWalletName.text = walletName
            tvWalletAddress.text = walletAddress
            tvToAddress.text = TransformHelper.toAddress
            ivClose.setOnShakeClickListener {
                dismiss()
            }
            tvBack.setOnShakeClickListener {
                // The activity is captured before dismiss, so the start dialog is shown on the
                // activity's fragment manager rather than on this closing fragment's.
                val act = requireActivity()
                dismiss()
                AssetStartTransformDialog().show(act.supportFragmentManager, "AssetStartTransformDialog")
            }
            tvConfirm.setOnShakeClickListener {
                vm.assetTransform {
                    // The hash passed to the callback is kept in the shared TransformHelper.
                    TransformHelper.tvHash = it
                    // The status dialog is a child of this sheet. Its closeContainer dismisses
                    // this sheet too, so closing the status view closes both.
                    AssetTransformStateDialog().apply {
                        closeContainer = {
                            this@AssetTransformOutDialog.dismiss()
                        }
                    }.show(childFragmentManager, "AssetTransformStateDialog")
                }
            }
        }
    }


}
