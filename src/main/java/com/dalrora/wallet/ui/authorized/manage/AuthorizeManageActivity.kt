/*
 * Shows a paged, pull-to-refresh list of authorization entries and lets each row cancel its entry
 * through the view model. Observers on the view model's first-page and next-page lists drive the
 * adapter: a first page replaces the rows, and later pages append to them. Refresh and load-more
 * gestures call back into the view model to feed those lists.
 */
package com.dalrora.wallet.ui.authorized.manage

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityAuthorizeManageBinding
import com.dalrora.wallet.model.entity.AuthorizeEntity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView

class AuthorizeManageActivity : BaseActivity() {

    lateinit var vb: ActivityAuthorizeManageBinding
    private val vm: AuthorizeManageVM by viewModels()
    private val rvAdapter: LoadMoreBinderAdapter by lazy { LoadMoreBinderAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityAuthorizeManageBinding.inflate(layoutInflater)
        setContentView(vb.root)
        // Observers are attached before the first load is requested.
        initObserver()
        setupViewAndEvent()
        vm.loadFirst()
    }

    private fun initObserver() {
        vm.firstList.observe(this) {
            // The refresh spinner stops on every first-page result, whether empty or not.
            vb.smRefresh.finishRefresh()
            // A null or empty first page clears the rows, shows the empty view and ends paging.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(this))
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                rvAdapter.setList(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        vm.moreList.observe(this) {
            // A null or empty next page ends paging, while any other page is appended after the
            // existing rows.
            if (it.isNullOrEmpty()) {
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                rvAdapter.addData(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun setupViewAndEvent() {
        val cell = AuthorizeManageCell()
        // The row's id goes straight to deletion.
        cell.cancelAction = { id ->
            vm.deleteAuthorize(id)
        }
        rvAdapter.addItemBinder(AuthorizeEntity::class.java, cell)
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            vm.loadMore()
        }
        vb.rv.apply {
            adapter = rvAdapter
            layoutManager = LinearLayoutManager(context)
        }
        vb.smRefresh.setOnRefreshListener {
            vm.loadFirst()
        }
    }
}
