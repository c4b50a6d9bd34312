/*
 * RecyclerView adapter holding a list of DcSupportPlatform. It builds one centred TextView cell
 * per item in code, gives each a label, and reports taps to the single ShareListener set through
 * setShareListener.
 */
package com.dalrora.core.ui.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrora.core.share.entity.DcSupportPlatform
import com.dalrora.foundation.helper.DcDisplayHelper

/**
 * The share targets of the share dialog, one labelled cell each.
 */
class ShareAdapter : RecyclerView.Adapter<ShareAdapter.ShareVH>() {

    interface ShareListener {
        fun onClickShare(sharePlatform: DcSupportPlatform)
    }

    class ShareVH(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val data = mutableListOf<DcSupportPlatform>()
    private var listener: ShareListener? = null

    /**
     * Replaces the whole list and redraws every cell. Duplicates in the list show as duplicate
     * cells.
     */
    fun updateData(list: List<DcSupportPlatform>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setShareListener(listener: ShareListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareVH {
        // 16dp converted to pixels, used as both top and bottom padding.
        val padding = DcDisplayHelper.dp2px(parent.context, 16)
        return ShareVH(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(0, padding, 0, padding)
            setTextColor(Color.parseColor("#333333"))
        })
    }

    override fun onBindViewHolder(holder: ShareVH, position: Int) {
        val platform = data[position]
        // The when must cover every enum value, so a new platform needs a label here. WeChat and
        // WeChatMini share one label.
        holder.textView.text = when (platform) {
            DcSupportPlatform.WeChat, DcSupportPlatform.WeChatMini -> "微信"
            DcSupportPlatform.WeChatMoments -> "朋友圈"
            DcSupportPlatform.SavePicture -> "保存图片"
            DcSupportPlatform.Copy -> "复制链接"
        }
        // The click captures the platform that was bound rather than the position. The listener is
        // read at click time, so one set later still receives taps.
        holder.textView.setOnClickListener { listener?.onClickShare(platform) }
    }

    override fun getItemCount() = data.size
}
