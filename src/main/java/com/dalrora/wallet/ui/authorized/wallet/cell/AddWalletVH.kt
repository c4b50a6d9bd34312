/*
 * View holder that keeps the ItemAuthorizeAddBinding, so the adapter can reach its views directly.
 */
package com.dalrora.wallet.ui.authorized.wallet.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.ItemAuthorizeAddBinding

class AddWalletVH(val binding: ItemAuthorizeAddBinding) : BaseViewHolder(binding.root)
