/*
 * Shows a bottom sheet for one wallet account. It fills its views from wallet and account, then
 * passes user actions to callbacks the caller supplies, or opens a route. The caller must set
 * wallet, account and the callbacks before the view is created, because initDataEvent reads them
 * only once, from onViewCreated. Export and delete actions pass the account id, or an empty string
 * when account is null.
 */
package com.dalrora.wallet.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dalrora.core.ext.dp
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.DialogManageAccountBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.model.entity.WalletManageEntity
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.utils.span.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.routeUrl

class ManageWalletDialog : BaseBottomFullViewBindingFragment<DialogManageAccountBinding>() {
    val vm by viewModels<ManageWalletDialogVM>()
    var wallet: WalletManageEntity? = null
    var account: WalletAccountEntity? = null
    /**
     * Gets the account id on delete. This dialog does not dismiss itself on that click.
     */
    var confirmDelete: ((String) -> Unit)? = null
    /**
     * The Boolean is true for the private-key row and false for the mnemonic row. The String is
     * the account id.
     */
    var confirmOutput: ((Boolean, String) -> Unit)? = null
    /**
     * Gets the address when the copy icon span is tapped, or an empty string when there is no
     * account.
     */
    var copyClick: ((String) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataEvent()
    }

    override fun onStart() {
        super.onStart()
        // The bar style is set in onStart and released in onDestroy, so it is applied each time
        // the dialog starts.
        ImmersionBar.with(this).navigationBarColor(R.color.color_f6f6f6).navigationBarDarkIcon(true)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
    }

    override fun initDataEvent() {
        viewBinding.let {
            it.ivLineLogo.load(wallet?.blockchain?.imageUrl)
            it.tvLineName.text = wallet?.blockchain?.name
            it.tvAccountName.text = account?.walletName
            it.tvCode.text = account?.walletAddress
            // A transparent highlight stops a tapped clickable span from flashing a selection
            // color.
            it.tvCode.highlightColor = Color.TRANSPARENT
            it.tvCancel.setOnClickListener {
                dismiss()
            }

            SpanUtils.with(it.tvCode).apply {
                append(account?.walletAddress ?: "")
                setFontSize(14, true)
                // Adds a 4dp transparent gap between the address and the copy icon. The gap is
                // skipped when the fragment has no context.
                context?.let { ctx -> appendSpace(4.dp.toInt(), ctx.getColor(R.color.transparent)) }
                context?.resources?.getDrawable(R.drawable.svg_copy, null)?.let { it1 ->
                    appendImage(
                        it1, 2
                    )
                }
                setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        copyClick?.invoke(account?.walletAddress ?: "")
                    }
                })
                create()

            }

            it.tvChange.setOnShakeClickListener {
                // Sends the account as a Parcelable under the key modifyRemake, then closes the
                // dialog right after starting the route.
                DcUriRequest(requireContext(), routeUrl("/modifyRemark"))
                    .putExtras(Bundle().apply { putParcelable("modifyRemake", account) })
                    .start()
                dismiss()
            }

            // The condition is true when account is null or its hosted flag is not true. The key
            // row below follows the same rule.
            it.clGetOut.hide(account?.mnemonicHosted != true)
            it.clGetKey.hide(account?.keypairHosted != true)
            it.clGetKey.setOnShakeClickListener {
                // Records which export was chosen before the callback runs. True means the key
                // row.
                vm.isKey = true
                confirmOutput?.invoke(true, account?.id ?: "")
            }
            it.clGetOut.setOnShakeClickListener {
                vm.isKey = false
                confirmOutput?.invoke(false, account?.id ?: "")
            }
            it.clDeleteAccount.setOnShakeClickListener {
                confirmDelete?.invoke(account?.id ?: "")
            }
        }

    }
}
