/*
 * Holds the ItemMessageBinding so MessageCell can reach the row's views directly.
 */
package com.dalrora.wallet.ui.message

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.databinding.ItemMessageBinding

class MessageCellVH(val binding:ItemMessageBinding): BaseViewHolder(binding.root)
