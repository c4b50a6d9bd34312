/*
 * Holds the inflated CellWalletBinding so WalletCell can reach its views.
 */
package com.dalrora.wallet.ui.wallet.manage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellWalletBinding

class WalletVH(val vb: CellWalletBinding) : BaseViewHolder(vb.root)
