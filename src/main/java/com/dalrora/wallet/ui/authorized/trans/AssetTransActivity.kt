/*
 * Shows a confirmation screen for an asset transfer that another app asked for, filling every view
 * from the shared authorization message in TransformHelper. Deny sends a refusal through
 * AssetTransVM and returns to the caller's redirect URI. Confirm marks the flow as third-party and
 * opens AssetStartTransformDialog. TransformHelper's message and request id are read here, so they
 * need to be set before this screen starts.
 */
package com.dalrora.wallet.ui.authorized.trans

import android.os.Bundle
import androidx.activity.viewModels
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityAssetTransBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.ui.dialog.AssetStartTransformDialog
import com.dalrora.wallet.ui.dialog.TransformHelper

class AssetTransActivity : BaseActivity() {

    lateinit var vb: ActivityAssetTransBinding
    private val vm: AssetTransVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before setContentView and initViewAndEvent, which both use vb.
        vb = ActivityAssetTransBinding.inflate(layoutInflater)
        setContentView(vb.root)
        initViewAndEvent()
    }

    private fun initViewAndEvent() {
        val authorizeMsg = TransformHelper.authorizeMsg
        // Kotlin turns a null name into the text "null", so a missing clientInfo gives the title
        // "null申请".
        vb.tvRequestTitle.text = authorizeMsg?.clientInfo?.name + "申请"
        vb.ivLogoPlatform.load(authorizeMsg?.clientInfo?.imageUrl)
        vb.ivLogoChain.load(authorizeMsg?.blockchainImageUrl)

        vb.tvWalletDesc.text = authorizeMsg?.blockchainName + " 资产交易确认"
        vb.ivAsset.load(authorizeMsg?.transferData?.tokenAsset?.url)
        vb.tvAsset.text = authorizeMsg?.transferData?.tokenName
        vb.tvWalletName.text = authorizeMsg?.transferData?.walletName
        vb.tvWalletAddress.text = authorizeMsg?.transferData?.walletAddress
        vb.tvContractAddress.text = authorizeMsg?.transferData?.contractAddress
        vb.tvTransferAddress.text = authorizeMsg?.transferData?.toAddress

        // Denying reports the refusal and returns to the calling app right away
        vb.tvDeny.setOnShakeClickListener {
            // The refusal runs in viewModelScope with an empty callback, and backToCallerApp is
            // called at once without waiting for the response.
            vm.transferConfirm(TransformHelper.requestId, false) {}
            AuthManager.backToCallerApp(this, TransformHelper.authorizeMsg?.redirect_uri)
        }
        vb.tvConfirm.setOnShakeClickListener {
            // The third-party flag on the shared helper is set before the dialog opens.
            TransformHelper.isThirdParty = true
            AssetStartTransformDialog().show(supportFragmentManager, "AssetStartTransformDialog")
        }
    }
}
