/*
 * Holds a row's view binding so ChooseLineCell can reach its views directly.
 */
package com.dalrora.wallet.ui.dialog

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellChooseLineBinding

class ChooseLineVH(val vb: CellChooseLineBinding) : BaseViewHolder(vb.root)
