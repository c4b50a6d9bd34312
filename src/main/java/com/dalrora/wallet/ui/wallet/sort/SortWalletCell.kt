/*
 * Binds one WalletAccountEntity into a row of the sort list. onCreateViewHolder inflates
 * cell_sort_wallet and wraps its binding in SortWalletCellVH. convert then loads the blockchain's
 * image URL into the icon and sets the wallet name.
 */
package com.dalrora.wallet.ui.wallet.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CellSortWalletBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.model.entity.WalletAccountEntity

class SortWalletCell : BaseItemBinder<WalletAccountEntity, SortWalletCellVH>() {
    override fun convert(holder: SortWalletCellVH, data: WalletAccountEntity) {
        holder.binding.apply {
            // A null blockchain passes null to load.
            this.iv.load(data.blockchain?.imageUrl)
            tv.text = data.walletName

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortWalletCellVH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cell_sort_wallet, parent, false)
        return SortWalletCellVH(CellSortWalletBinding.bind(view))
    }
}
