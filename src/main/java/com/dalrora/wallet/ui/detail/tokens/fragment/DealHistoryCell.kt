/*
 * Binds each DealDynamicEntity to a collapsible history row in a list adapter. Each row shows an
 * icon chosen by the entity's type, a formatted date, the trade hash and both addresses. Copy taps
 * are handed to copyClick. The expanded or collapsed state is kept in the entity's isOpen flag, so
 * each bind redraws the row from that flag.
 */
package com.dalrora.wallet.ui.detail.tokens.fragment

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CellDealHistoryBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.utils.formatNiceDate

class DealHistoryCell : BaseItemBinder<DealDynamicEntity, DealHistoryCellVH>() {

    /**
     * Set by the host; each copy icon passes its raw field, which may be null, and a tap does
     * nothing while this is unset.
     */
    var copyClick:((String?)->Unit)? = null


    override fun convert(holder: DealHistoryCellVH, data: DealDynamicEntity) {
        holder.vb.apply {
            tvName.text = data.type
            // Any type other than the three matched strings falls back to the error placeholder
            // image.
            iv.load(
                when (data.type) {
                    "铸造" -> {
                        R.drawable.svg_history_build
                    }

                    "转移" -> {
                        R.drawable.svg_transfrom_record
                    }

                    "销毁" -> {
                        R.drawable.svg_history_destory
                    }

                    else -> {
                        R.drawable.image_placeholder_error
                    }
                }
            )
            tvDate.text = data.createdAt?.formatNiceDate()
            root.setOnShakeClickListener {
                data.linkUrl?.let { DcUriRequest(context, it).start() }
            }
            tvHint1.text = "交易哈希  "
            tvHint3.text = "转出  "
            tvHint4.text = " 至 "
            tvContent1.text = data.tradeHash
            tvContent3.text = data.fromAddress
            tvContent4.text = data.toAddress
            // A section hides when its data is missing; the transfer line stays visible if either
            // address is present.
            layerHash.hide(data.tradeHash.isNullOrEmpty())
            layerTransDesc.hide(data.fromAddress.isNullOrEmpty() && data.toAddress.isNullOrEmpty())

            ivCopy1.setOnShakeClickListener {  copyClick?.invoke(data.tradeHash)}
            ivCopy3.setOnShakeClickListener {  copyClick?.invoke(data.fromAddress)}
            ivCopy4.setOnShakeClickListener {  copyClick?.invoke(data.toAddress)}

            // Because the state lives on the entity, a reused holder shows the right layout and
            // arrow angle: 270 when open, 90 when closed.
            layerContent.hide(!data.isOpen)
            ivMore.rotation = if (data.isOpen) 270f else 90f

            ivMore.setOnClickListener {
                // The animation starts from the angle of the current state before the flag flips,
                // so it ends on the new state's angle.
                rotationArrow(ivMore,!data.isOpen)
                data.isOpen = !data.isOpen
                layerContent.hide(!data.isOpen)
            }

            root.setOnClickListener {
                rotationArrow(ivMore,!data.isOpen)
                data.isOpen = !data.isOpen
                layerContent.hide(!data.isOpen)
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DealHistoryCellVH {
        val vb =
            CellDealHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return DealHistoryCellVH(vb)
    }

    private fun rotationArrow(view: ImageView,isStart :Boolean = true) {
        // Opening runs 90 to 270; closing runs 270 to 450, which looks the same as 90, so the
        // arrow keeps turning one way.
        val animator = ObjectAnimator.ofFloat(view, "rotation", if(isStart) 90f else 270f, if(!isStart) 450f else 270f)
        animator.duration = 300
        animator.start()
    }
}
