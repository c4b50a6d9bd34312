/*
 * Supplies banner pages for asset entities: each page inflates item_detail_banner and loads the
 * asset's image into iv_banner, preferring the thumbnail over the full URL.
 */
package com.dalrora.wallet.ui.detail.collection

import android.widget.ImageView
import com.dalrora.wallet.R
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.model.entity.AssetEntity
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerAdapter : BaseBannerAdapter<AssetEntity>() {

    companion object {}

    /**
     * When data or its asset is null, the thumbnail check counts as empty, so load receives a null
     * URL; a null holder skips loading entirely.
     */
    override fun bindData(holder: BaseViewHolder<AssetEntity>?, data: AssetEntity?, position: Int, pageSize: Int) {
        val ivBanner = holder?.findViewById<ImageView>(R.id.iv_banner)
        // Fall back to the full image URL when there is no thumbnail
        if (data?.asset?.thumbnail.isNullOrEmpty()) {
            ivBanner?.load(data?.asset?.url)
        } else {
            ivBanner?.load(data?.asset?.thumbnail)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_detail_banner
    }

}
