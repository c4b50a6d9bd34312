/*
 * Binds each WalletManageEntity row by showing its blockchain icon and name, then rebuilding one
 * inflated account view per account inside llContent. Each account view reports taps on the more
 * button and the push layer through the clickMore and clickSwitchPush callbacks, which the host
 * sets. The push callback carries the row's adapter position and the account's index in the list,
 * so the caller can find the exact account.
 */
package com.dalrora.wallet.ui.wallet.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.CellWalletAccountBinding
import com.dalrora.wallet.databinding.CellWalletBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.model.entity.WalletManageEntity

class WalletCell : BaseItemBinder<WalletManageEntity, WalletVH>() {


    var clickMore: ((WalletAccountEntity, WalletManageEntity?) -> Unit)? = null
    /**
     * bigPos is the row's holder.layoutPosition at bind time, and smallPos is the account's index
     * in data.accounts.
     */
    var clickSwitchPush: ((WalletAccountEntity, bigPos: Int, smallPos: Int) -> Unit)? = null

    override fun convert(holder: WalletVH, data: WalletManageEntity) {

        with(holder.vb) {
            ivIcon.load(data.blockchain?.imageUrl)
            tvName.text = data.blockchain?.name
            // The holder is recycled across rows, so its old account views must be cleared first,
            // or the previous row's accounts would stay on screen.
            llContent.removeAllViews()

            data.accounts?.forEachIndexed { index, it ->


                llContent.addView(setUpAccountView(it, data, holder.layoutPosition, index))
            }


        }
    }

    private fun setUpAccountView(
        data: WalletAccountEntity,
        entity: WalletManageEntity?,
        pos: Int,
        pos2: Int,
    ): View {
        val binding = CellWalletAccountBinding.inflate(LayoutInflater.from(context), null, false)
        binding.tvAccountId.text = data.walletAddress
        binding.tvAccountName.text = data.walletName
        binding.switchPush.isChecked = data.updatePush

        // Only type "follow" shows the watch tag; every other value, null included, hides it, so a
        // recycled view never keeps a stale tag.
        if (data.type == "follow") {
            binding.ivWatchTag.visibility = View.VISIBLE
        } else {
            binding.ivWatchTag.visibility = View.GONE
        }
        binding.ivMore.setOnShakeClickListener {
            clickMore?.invoke(data, entity)
        }

        binding.layerSwitchPush.setOnShakeClickListener {
            clickSwitchPush?.invoke(data, pos, pos2)
        }
        return binding.root
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletVH {
        val binding = CellWalletBinding.inflate(LayoutInflater.from(context), parent, false)
        return WalletVH(binding)
    }

}
