/*
 * Binder adapter with the adapter library's load-more module. Its footer comes from
 * DcLoadMoreView, which inflates view_load_more and maps each load-more state to a child view by
 * ID.
 */
package com.dalrora.wallet.uikit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalrora.wallet.R

/**
 * Multi-type adapter (one item binder per item class) whose footer asks for the next page through
 * loadMoreModule's OnLoadMoreListener; the footer is the app's view_load_more.
 */
class LoadMoreBinderAdapter : BaseBinderAdapter(), LoadMoreModule {
    init {
        // Set in init, so the custom footer is in place before the adapter is used.
        loadMoreModule.loadMoreView = DcLoadMoreView()
    }
}

class DcLoadMoreView : BaseLoadMoreView() {
    /**
     * Inflated with the parent for layout params but not attached; the adapter attaches it itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)

    /**
     * All four getters expect their IDs to exist in view_load_more.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
