/*
 * Fills a list row from a DealDynamicEntity: onCreateViewHolder inflates the row binding into a
 * DealDynamicCellVH, and convert sets its texts, styles and listeners on every bind. Row taps and
 * copy-icon taps go out through the itemClick and copyClick callbacks that the owner sets. The
 * expand state of the detail section is kept on the entity's isOpen flag.
 */
package com.dalrora.wallet.ui.home.fragment.dealDynamic

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.core.ext.hide
import com.dalrora.core.route.DcUriRequest
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CellDealDynamicBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.utils.formatNiceDate

class DealDynamicCell : BaseItemBinder<DealDynamicEntity, DealDynamicCellVH>() {
    /**
     * Set by the owner; while it is null, row taps do nothing.
     */
    var itemClick: ((d: DealDynamicEntity) -> Unit)? = null
    /**
     * Receives the raw field value, which may be null or empty.
     */
    var copyClick: ((text: String?) -> Unit)? = null
    override fun convert(holder: DealDynamicCellVH, data: DealDynamicEntity) {
        holder.vb.apply {
            iv.load(data.asset?.imageUrl)
            tvName.text = data.title
            tvDate.text = "${data.createdAt?.formatNiceDate()}· ${data.tokenId}"
            // Only this exact type gets the red outgoing style; any other value, null included,
            // falls to the blue branch.
            if (data.type == "转出") {
                tvState.text = "转出"
                tvState.setTextColor(context.getColor(R.color.color_ea2828))
                tvState.setBackgroundResource(R.drawable.shape_red_a10_r4)
            } else {
                tvState.text = "转入"
                tvState.setTextColor(context.getColor(R.color.color_2388ff))
                tvState.setBackgroundResource(R.drawable.shape_blue_a10_r4)
            }
            root.setOnShakeClickListener {
                data.linkUrl?.let { it1 ->
                    DcUriRequest(context, it1).start()
                }
            }
            tvHint1.text = "交易哈希  "
            tvHint2.text = "合约地址  "
            tvHint3.text = "转出  "
            tvHint4.text = " 至 "
            tvContent1.text = data.tradeHash
            tvContent2.text = data.contractAddress
            tvContent3.text = data.fromAddress
            tvContent4.text = data.toAddress
            // 点击事件
            root.setOnShakeClickListener {
                itemClick?.invoke(data)
            }
            layerHash.hide(data.tradeHash.isNullOrEmpty())
            layerContractAddress.hide(data.contractAddress.isNullOrEmpty())
            // The address row is hidden only when both addresses are null or empty.
            layerTransDesc.hide(data.fromAddress.isNullOrEmpty() && data.toAddress.isNullOrEmpty())

            ivCopy1.setOnShakeClickListener {
                copyClick?.invoke(data.tradeHash)
            }
            ivCopy2.setOnShakeClickListener {
                copyClick?.invoke(data.contractAddress)
            }
            ivCopy3.setOnShakeClickListener {
                copyClick?.invoke(data.fromAddress)
            }
            ivCopy4.setOnShakeClickListener {
                copyClick?.invoke(data.toAddress)
            }
            // This flag is read on each bind, so a recycled row shows its own item's state.
            layerContent.hide(!data.isOpen)
            ivMore.setOnClickListener {
                // The arrow animates with the state being entered before the flag flips, so
                // opening a closed row passes true.
                rotationArrow(ivMore, !data.isOpen)
                data.isOpen = !data.isOpen
                layerContent.hide(!data.isOpen)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DealDynamicCellVH {
        // attachToRoot is false, so the list attaches the row itself.
        val binding = CellDealDynamicBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return DealDynamicCellVH(binding)
    }

    private fun rotationArrow(view: ImageView, isStart: Boolean = true) {
        // Opening turns the arrow from 90° to 270°. Closing turns it from 270° to 450°, which
        // looks the same as 90°, so each toggle is a further half turn in the same direction.
        ObjectAnimator.ofFloat(
            view, "rotation",
            if (isStart) 90f else 270f,
            if (!isStart) 450f else 270f,
        ).apply {
            duration = 300
            start()
        }
    }
}
