/*
 * View holder that keeps the ItemAuthorizeWalletBinding, so the adapter can reach its views
 * directly.
 */
package com.dalrora.wallet.ui.authorized.wallet.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.ItemAuthorizeWalletBinding

class WalletVH(val binding: ItemAuthorizeWalletBinding) : BaseViewHolder(binding.root)
