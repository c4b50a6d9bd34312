/*
 * Binds a plain String item to a header row by writing it into tvDate. MessageActivity registers
 * this binder for every String item in its list.
 */
package com.dalrora.wallet.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.ItemMessageHeaderBinding

class MessageHeaderCell : BaseItemBinder<String, MessageHeaderVH>() {

    override fun convert(holder: MessageHeaderVH, data: String) {
        holder.binding.tvDate.text = data
    }

    /**
     * Inflates without attaching to the parent, because the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHeaderVH {
        return MessageHeaderVH(
            ItemMessageHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
