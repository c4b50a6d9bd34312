/*
 * Keeps the inflated row binding so the cell binder can reach its views.
 */
package com.dalrora.wallet.ui.detail.tokens.fragment

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellDealHistoryBinding

class DealHistoryCellVH(
    val vb: CellDealHistoryBinding
) : BaseViewHolder(vb.root) {
}
