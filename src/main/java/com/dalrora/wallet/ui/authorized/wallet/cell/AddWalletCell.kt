package com.dalrora.wallet.ui.authorized.wallet.cell

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.ItemAuthorizeAddBinding
import com.dalrora.wallet.ext.setOnShakeClickListener

class AddWalletCell : BaseItemBinder<Boolean, AddWalletVH>() {
    var itemClick: (() -> Unit)? = null
    override fun convert(holder: AddWalletVH, data: Boolean) {
        holder.binding.root.setOnShakeClickListener {
            itemClick?.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddWalletVH {
        return AddWalletVH(ItemAuthorizeAddBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
