package com.dalrora.wallet.ui.home.fragment.asset

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellAssetBinding

/**
 * View holder that keeps the inflated CellAssetBinding so AssetCell can reach its views directly.
 */
class AssetCellVH(val vb: CellAssetBinding) : BaseViewHolder(vb.root)
