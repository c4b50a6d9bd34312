/*
 * Binds a Section into an item_detail_cell row through DetailCellVH. The title shows the section
 * name, rewritten by ReviewHelper when it reports review mode. The value is built as a 14-size
 * span. Sections whose type equals "copy" also get a copy icon, and tapping it hands the value to
 * copyClick.
 */
package com.dalrora.wallet.ui.detail.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.core.ext.dp
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ItemDetailCellBinding
import com.dalrora.wallet.model.entity.Section
import com.dalrora.wallet.utils.span.SpanUtils
import unnamed.ReviewHelper

class DetailCell: BaseItemBinder<Section, DetailCellVH>() {
    /**
     * The owner sets this before rows bind; while it is null, tapping the copy icon does nothing
     * beyond the span's own onClick.
     */
    var copyClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailCellVH {
        return  ItemDetailCellBinding.inflate(LayoutInflater.from(context),parent,false).let {
            DetailCellVH(it)
        }
    }

    override fun convert(holder: DetailCellVH, data: Section) {
        holder.vb.apply {
            if (ReviewHelper.isReview()) {
                this.tvTitle.text = ReviewHelper.replaceTitle(data.name)
            } else
                this.tvTitle.text = data.name

            SpanUtils.with(this.tvValue)
                .append(data.value ?: "")
                .setFontSize(14, true)
                .apply {
                    // "copy" sections get a tappable copy icon after the value
                    if (data.type.equals("copy")) {
                        // A transparent 4dp space separates the value from the icon without
                        // drawing anything.
                        appendSpace(4.dp.toInt(), context.getColor(R.color.transparent))
                        appendImage(context.resources.getDrawable(R.drawable.svg_copy, null), 2)
                            .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                                override fun onClick(widget: View) {
                                    super.onClick(widget)
                                    // A null section value reaches the callback as an empty
                                    // string.
                                    copyClick?.let { it(data.value?:"") }
                                }
                            })
                    }
                    create()
                }

        }
    }
}
