/*
 * Binds one BlockChainEntity into a list row: the image and name come from the entity, and both
 * the arrow and the whole row pass that same entity to the optional itemClick callback.
 * ChooseLineVH carries the inflated binding that convert fills in.
 */
package com.dalrora.wallet.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.CellChooseLineBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.BlockChainEntity

class ChooseLineCell : BaseItemBinder<BlockChainEntity, ChooseLineVH>() {

    /**
     * Set by the owner of the list; while it is null, taps on a row do nothing.
     */
    var itemClick: ((BlockChainEntity) -> Unit)? = null

    override fun convert(holder: ChooseLineVH, data: BlockChainEntity) {
        holder.vb.apply {
            iv.load(data.imageUrl)
            tvName.text = data.name

            ivArrow.setOnShakeClickListener {
                itemClick?.invoke(data)
            }

            root.setOnShakeClickListener {
                itemClick?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseLineVH {
        return ChooseLineVH(
            CellChooseLineBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

}
