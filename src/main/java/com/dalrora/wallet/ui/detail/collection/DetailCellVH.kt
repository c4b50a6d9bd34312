/*
 * Wraps the item_detail_cell binding so binders reach its views through vb.
 */
package com.dalrora.wallet.ui.detail.collection

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.ItemDetailCellBinding

class DetailCellVH(val vb: ItemDetailCellBinding): BaseViewHolder(vb.root)
