/*
 * Binds an AssetEntity to one row built from CellAssetBinding: onCreateViewHolder inflates the
 * layout into an AssetCellVH, and convert fills in the image, name, quantity, error layer and an
 * optional token-id line. isShowDesc is a single flag on the binder, so it applies to every row
 * that binder binds.
 */
package com.dalrora.wallet.ui.home.fragment.asset

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CellAssetBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.utils.span.SpanUtils
import unnamed.ReviewHelper

class AssetCell : BaseItemBinder<AssetEntity, AssetCellVH>() {

    var isShowDesc = false

    @SuppressLint("SetTextI18n")
    override fun convert(holder: AssetCellVH, data: AssetEntity) {
        holder.vb.iv.load(data.asset?.imageUrl)

        // The contract name is used unless it is null or empty; for example, a contract name of ""
        // with tokenName "A" shows "A".
        var name = data.contract?.name
        if (name.isNullOrEmpty()) {
            name = data.tokenName
        } else {
            name = data.contract?.name
        }
        holder.vb.tv.text = name

        // The condition is true for a null, zero or negative quantity, since null is treated as 0.
        holder.vb.tvCount.hide((data.quantity ?: 0) <= 0)
        holder.vb.tvCount.text = "x${data.quantity}"

        holder.vb.layerError.visual(data.error == true)

        if (isShowDesc) {
            holder.vb.tvDesc.hide(false)
            val utils = SpanUtils.with(holder.vb.tvDesc)
            // When ReviewHelper.isReview() is true, the label segment is empty and only the token
            // id remains.
            utils.append(if (ReviewHelper.isReview()) "" else "通证ID ")
            // Each color call follows its own append, so the label and the id get different
            // colors.
            utils.setForegroundColor(context.getColor(R.color.color_858489))
            utils.append(data.tokenId ?: "")
            utils.setForegroundColor(context.getColor(R.color.color_18181a))
            utils.create()
        } else {
            holder.vb.tvDesc.hide()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AssetCellVH {
        return AssetCellVH(
            CellAssetBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
