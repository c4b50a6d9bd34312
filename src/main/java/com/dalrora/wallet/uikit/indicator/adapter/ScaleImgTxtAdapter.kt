/*
 * Builds the home header tabs for a CommonNavigator from wallet account entities, one tab per
 * entry in dataList. getTitleView inflates an ImagePageTitleView per index, fills it with the
 * wallet name and the blockchain image URL, pads it and sends taps to tabSelectListener.
 * getIndicator creates a fresh DcLinePagerIndicator unless hideIndicator() was called first. The
 * navigator then calls onSelected and onDeselected on each title view, which switch the text
 * colour and image alpha between the active and inactive styles.
 */
package com.dalrora.wallet.uikit.indicator.adapter

import android.content.Context
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.dalrora.core.ext.dp
import com.dalrora.core.ext.dp2px
import com.dalrora.core.ext.hide
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.CellTabHomeBinding
import com.dalrora.wallet.ext.load
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.uikit.indicator.cell.DcLinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * - 主页的头部
 */
class ScaleImgTxtAdapter(
    val dataList: MutableList<WalletAccountEntity>
) : CommonNavigatorAdapter() {

    private var indicator: DcLinePagerIndicator? = null
    /**
     * A value of -1 means use the 20.dp2px default. Any other value is used as-is for the
     * horizontal padding of every tab.
     */
    var padding = -1

    /**
     * Receives the position of the tapped tab. While it is null, taps do nothing.
     */
    var tabSelectListener: ((Int) -> Unit)? = null
    override fun getCount(): Int {
        return dataList.size
    }

    private var hideIndicator = false
    /**
     * Takes effect only if called before the navigator asks for its indicator, because
     * getIndicator checks the flag at that moment.
     */
    fun hideIndicator() {
        hideIndicator = true
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val entity = dataList[index]
        val contentView = ImagePageTitleView(context)
        val tv = entity.walletName
        val url = entity.blockchain?.imageUrl
        contentView.setTv(tv)
        contentView.setIv(url)
        // The first tab gets no left padding and later tabs get it on both sides. For example,
        // padding = 8 gives index 0 the padding (0, 0, 8, 0) and index 2 the padding (8, 0, 8, 0).
        when (index) {
            0 -> {
                contentView.setPadding(0, 0, if (padding != -1) padding else 20.dp2px.toInt(), 0)
            }

            else -> {
                contentView.setPadding(
                    if (padding != -1) padding else 20.dp2px.toInt(),
                    0,
                    if (padding != -1) padding else 20.dp2px.toInt(),
                    0
                )
            }
        }

        // The index is captured when the view is built, so the listener reports the position the
        // tab held at that time.
        contentView.setOnClickListener {
            tabSelectListener?.invoke(index)
        }
        return contentView
    }

    override fun getIndicator(context: Context): IPagerIndicator? {
        if (hideIndicator) return null
        // Each call builds a new indicator and overwrites the stored reference.
        indicator = DcLinePagerIndicator(context)
        indicator!!.apply {
            isTilt = false
            mode = DcLinePagerIndicator.MODE_EXACTLY
            lineWidth = 23.dp
            roundRadius = 0.dp
            lineHeight = 2.dp
            // A colour of 0 falls back to R.color.color_18181a.
            setColors(if (indicatorColor == 0) context.getColor(R.color.color_18181a) else indicatorColor)
        }
        return indicator
    }

    private var indicatorColor = 0

    /**
     * An inner class, so it can reach the outer adapter's getIndicator from onSelected.
     */
    inner class ImagePageTitleView(context: Context) : LinearLayoutCompat(context),
        IPagerTitleView {
        private val view = View.inflate(context, R.layout.cell_tab_home, this)
        val binding = CellTabHomeBinding.bind(view)

        fun setIv(url: String?) {
            binding.apply {
                // Passes true to hide for a null or empty URL. load is still called with the same
                // value afterwards.
                iv.hide(url.isNullOrEmpty())
                iv.load(url)
            }
        }

        fun setTv(text:String?){
            binding.apply {
                tv.text = text
            }
        }

        override fun onSelected(index: Int, totalCount: Int) {
            binding.apply {
                tv.setTextColor(context.getColor(R.color.color_18181a))
                getIndicator(context)?.onPageSelected(index)
                iv.alpha = 1f
            }
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            binding.apply {
                tv.setTextColor(context.getColor(R.color.color_b0b0b4))
                iv.alpha = 0.5f
            }
        }

        /**
         * Swipe progress is ignored, so the look changes only when onSelected or onDeselected
         * fires.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

        }
    }
}
