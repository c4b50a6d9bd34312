/*
 * Shows a paged, pull-to-refresh message list driven by MsgVM. onCreate connects the refresh and
 * load-more listeners to vm.loadFirst and vm.loadMore. The two observers in initObserver turn each
 * LiveData result into adapter and footer state. Refresh and the first load share the firstList
 * path, so a refresh result replaces the list instead of adding to it.
 */
package com.dalrora.wallet.ui.message

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.databinding.ActivityMessageBinding
import com.dalrora.wallet.model.entity.MsgEntity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView

class MessageActivity : BaseActivity() {

    lateinit var binding: ActivityMessageBinding

    private val vm by viewModels<MsgVM>()

    private val rvAdapter by lazy { LoadMoreBinderAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initObserver()
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.rvMessage.also {
            it.adapter = rvAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        binding.smRefresh.setOnRefreshListener {
            vm.loadFirst()
        }

        // Binders are picked by item class, so one list can mix MsgEntity rows with String header
        // rows.
        rvAdapter.addItemBinder(MsgEntity::class.java, MessageCell())
        rvAdapter.addItemBinder(String::class.java, MessageHeaderCell())

        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            vm.loadMore()
        }

        vm.loadFirst()
    }

    private fun initObserver() {
        vm.firstList.observe(this@MessageActivity) {
            binding.smRefresh.finishRefresh()
            // A null or empty first page clears the list, shows the empty view and ends load-more,
            // so scrolling no longer asks for further pages.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(this@MessageActivity))
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd()
            } else {
                rvAdapter.setList(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        vm.moreList.observe(this@MessageActivity) {
            // A null or empty later page marks the end of the data, and passing true hides the end
            // footer.
            if (it.isNullOrEmpty()) {
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                rvAdapter.addData(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
