/*
 * Binds one MsgEntity to a message row, filling the title, content and cover image, and passing
 * !isRead to the hint view. A click marks the entity read and hides the hint. When linkUrl is
 * non-empty, the click then opens it through DcUriRequest.
 */
package com.dalrora.wallet.ui.message

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.core.ext.visual
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.databinding.ItemMessageBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.MsgEntity

class MessageCell : BaseItemBinder<MsgEntity, MessageCellVH>() {

    override fun convert(holder: MessageCellVH, data: MsgEntity) {
            holder.binding.apply {
                tvTitle.text = data.title
                tvContent.text = data.content
                viewHintPoint.visual(!data.isRead)
                ivCover.load(data.imageUrl)
                root.setOnShakeClickListener {
                    viewHintPoint.visual(false)
                    // isRead is changed on the bound list object itself, so when this row is bound
                    // again from the same data the hint stays hidden.
                    data.isRead = true
                    if (data.linkUrl.isNullOrEmpty()){
                        return@setOnShakeClickListener
                    }
                    DcUriRequest(context,data.linkUrl).start()
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCellVH {
        return MessageCellVH(ItemMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

}
