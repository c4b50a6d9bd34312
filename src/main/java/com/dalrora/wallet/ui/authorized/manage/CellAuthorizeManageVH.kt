/*
 * Keeps the cell's view binding so an adapter can reach its views directly.
 */
package com.dalrora.wallet.ui.authorized.manage

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.CellAuthorizeManageBinding

class CellAuthorizeManageVH(val vb: CellAuthorizeManageBinding) : BaseViewHolder(vb.root)
