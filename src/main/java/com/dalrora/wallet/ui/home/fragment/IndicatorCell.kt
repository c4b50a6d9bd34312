/*
 * Binds each String item to one indicator cell whose text is always the same fixed label, whatever
 * the data value is. Taps on the label are passed to the optional clickAction callback that the
 * owner sets.
 */
package com.dalrora.wallet.ui.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.wallet.databinding.CellIndicatorBinding
import com.dalrora.wallet.ext.setOnShakeClickListener

class IndicatorCell : BaseItemBinder<String, IndicatorCellVH>() {

    var clickAction: (() -> Unit)? = null

    override fun convert(holder: IndicatorCellVH, data: String) {
        val vb = holder.vb

        vb.apply {
            tvContent.text = "交易明细"
            // The label is highlighted only when the holder sits at layout position 1; at every
            // other position it is drawn unselected.
            tvContent.isSelected = holder.layoutPosition == 1

            tvContent.setOnShakeClickListener {
                clickAction?.invoke()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorCellVH {
        val layoutInflater = LayoutInflater.from(context)
        val view = CellIndicatorBinding.inflate(layoutInflater, parent, false)
        return IndicatorCellVH(view)
    }
}
