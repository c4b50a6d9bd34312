/*
 * Holds the inflated indicator cell binding so IndicatorCell can fill it in.
 */
package com.dalrora.wallet.ui.home.fragment

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellIndicatorBinding

class IndicatorCellVH(val vb: CellIndicatorBinding) : BaseViewHolder(vb.root) {}
