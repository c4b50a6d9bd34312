/*
 * Holds the ItemMessageHeaderBinding so MessageHeaderCell can set tvDate without looking up views.
 */
package com.dalrora.wallet.ui.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.ItemMessageHeaderBinding

class MessageHeaderVH(val binding: ItemMessageHeaderBinding) : BaseViewHolder(binding.root)
