/*
 * Shows a bottom sheet with up to three wallet actions (follow, create, import) plus a cancel
 * button; each action row is shown and wired only when blockChainTypes contains its keyword. The
 * caller fills blockChainTypes before initDataEvent runs, because the list is read only there.
 * Tapping an action starts a route request and then closes the sheet.
 */
package com.dalrora.wallet.ui.dialog

import android.os.Bundle
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ui.wallet.importWallet.CreateType
import com.dalrora.wallet.uikit.baseDialog.BaseBottomFullViewBindingFragment
import com.dalrora.wallet.databinding.DialogCreateOrImportWalletBinding
import unnamed.routeUrl

class CreateOrImportWalletDialog :
    BaseBottomFullViewBindingFragment<DialogCreateOrImportWalletBinding>() {
    /**
     * Each keyword is checked independently, so any subset of the three rows can appear. A null
     * list is treated like one with no keywords.
     */
    var blockChainTypes: ArrayList<String>? = ArrayList()
    override fun initDataEvent() {
        viewBinding.run {
            // Using != true makes a null list count as "keyword absent", so the row's hide flag is
            // set.
            clFollowWallet.hide(blockChainTypes?.contains("follow") != true)
            clCreateWallet.hide(blockChainTypes?.contains("create") != true)
            clImportWallet.hide(blockChainTypes?.contains("import") != true)
            //关注钱包
            if (blockChainTypes?.contains("follow") == true) {
                clFollowWallet.setOnShakeClickListener {
                    // Follow and import both open /importWallet. Only the "importType" extra tells
                    // the target screen which flow to run: CreateType.Follow here,
                    // CreateType.LeadIn for import.
                    DcUriRequest(requireContext(), routeUrl("/importWallet")).putExtras(Bundle().apply {
                        putParcelable("importType", CreateType.Follow)
                    }).start()
                    // The sheet is dismissed only after the navigation request has been started.
                    dismiss()
                }
            }
            //创建钱包
            if (blockChainTypes?.contains("create") == true) {
                clCreateWallet.setOnShakeClickListener {
                    DcUriRequest(requireContext(), routeUrl("/createWallet")).start()
                    dismiss()
                }
            }
            //导入钱包
            if (blockChainTypes?.contains("import") == true) {
                clImportWallet.setOnShakeClickListener {
                    DcUriRequest(requireContext(), routeUrl("/importWallet")).putExtras(Bundle().apply {
                        putParcelable("importType", CreateType.LeadIn)

                    }).start()
                    dismiss()
                }
            }
            //关闭按钮
            tvCancel.setOnShakeClickListener {
                dismiss()
            }
        }
    }


}
