package com.dalrora.wallet.ui.authorized.wallet.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.ItemAuthorizeWalletBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.WalletAccountEntity

class WalletCell : BaseItemBinder<WalletAccountEntity, WalletVH>() {
    var chooseItem: ((pos:Int)->Unit)? =null
    var chooseItemPos = 0
    override fun convert(holder: WalletVH, data: WalletAccountEntity) {
        holder.binding.apply {
            tvWalletName.text = data.walletName
            tvWalletAddress.text = data.walletAddress
            root.isSelected = holder.layoutPosition == chooseItemPos
            ivState.isSelected = holder.layoutPosition == chooseItemPos
            root.setOnShakeClickListener {
                chooseItem?.invoke(holder.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletVH {
        return WalletVH(ItemAuthorizeWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
