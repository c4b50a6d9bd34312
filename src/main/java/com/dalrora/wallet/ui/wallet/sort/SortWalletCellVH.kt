/*
 * Holds a sort row's CellSortWalletBinding so SortWalletCell can reach its views directly.
 */
package com.dalrora.wallet.ui.wallet.sort

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellSortWalletBinding

class SortWalletCellVH(val binding: CellSortWalletBinding) : BaseViewHolder(binding.root) {

}
