/*
 * Holds the row's view binding so the binder reaches its views through vb.
 */
package com.dalrora.wallet.ui.home.fragment.dealDynamic

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellDealDynamicBinding

class DealDynamicCellVH(val vb: CellDealDynamicBinding) : BaseViewHolder(vb.root)
