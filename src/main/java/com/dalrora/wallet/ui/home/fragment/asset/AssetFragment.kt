/*
 * Shows one wallet's assets as a paged two-column grid and opens a contract detail route when an
 * asset is tapped. The first time the fragment becomes visible, it copies the wallet id, the sync
 * flag and the wallet entity from its arguments into AssetVM. If a sync is running, a SyncView
 * shows its progress until it finishes, and only then is the first asset page fetched. LiveData
 * from the view model sets the first page, appends later pages and reports errors. Refreshes come
 * from EventBus events that match the wallet id, and from a shared flag checked on resume for the
 * "all" wallet.
 */
package com.dalrora.wallet.ui.home.fragment.asset

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrora.core.ext.dp
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentHomeAssetBinding
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.decotation.GridSpacingItemDecoration
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcLoadingView
import com.dalrora.wallet.uikit.state.SyncView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventRefreshHomeChildFragment
import unnamed.routeUrl

class AssetFragment : StateFragment() {

    companion object {
        /**
         * Argument keys: newInstance writes these values and onVisibleFirst reads them back.
         */
        private const val WallInfo = "assertWalletInfo"
        private const val AssetFragmentWalletId = "AssetFragmentWalletId"
        private const val AssetFragmentIsSync = "AssetFragmentIsSync"
        /**
         * walletAccountEntity has no default, so callers must pass it, even as null.
         */
        fun newInstance(walletId: String? = "", isSyncingAsset: Boolean = false, walletAccountEntity: WalletAccountEntity?) =
            AssetFragment().apply {
                  arguments =  Bundle().apply {
                      putParcelable(WallInfo, walletAccountEntity)
                      putString(AssetFragmentWalletId,walletId)
                      putBoolean(AssetFragmentIsSync,isSyncingAsset)
                  }
            }
    }

    private var _binding: FragmentHomeAssetBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AssetVM>()
    private val rvAdapter by lazy {
        LoadMoreBinderAdapter()
    }
    private val syncView by lazy {
        SyncView(requireContext())
    }
    /**
     * Set right after a fetch is started, so the next onResume skips the "all" refresh once;
     * onResume then clears it.
     */
    var isLoading = false

    private fun setupStateView() {
        setIPageViewState(
            Loader.Builder(requireContext())
                .binding(binding.rv)
                .emptyView(DcEmptyView(requireContext()))
                .loadingView(DcLoadingView(requireContext()))
                .build()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStateView()
        setupViewAndEvent()
        observerDataChange()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The arguments are read here rather than in onCreate, so nothing is fetched before the
        // first time the page is visible.
        viewModel.walletId = arguments?.getString(AssetFragmentWalletId)
        viewModel.isSyncing = arguments?.getBoolean(AssetFragmentIsSync)!!
        viewModel.walletEntity = arguments?.getParcelable(WallInfo)
        if (viewModel.isSyncing) {
            binding.rv
            rvAdapter.setList(emptyList())
            rvAdapter.setEmptyView(syncView)
            // The first lambda offers a retry that re-imports the wallet. The second ends the sync
            // and loads assets. The trailing lambda passes progress to the SyncView.
            lifecycleScope.launchWhenResumed {
                viewModel.fetchProgress(viewModel.walletId ?: "", {
                    syncView.syncFail("重新导入","钱包数据导入失败"){
                        viewModel.importAgain()
                    }
                }, {
                    // Posted through the nullable binding so nothing runs if the view was
                    // destroyed while the sync was still going.
                    _binding?.root?.post { showLoadingPage() }
                    viewModel.isSyncing = false
                    isLoading = true
                    viewModel.fetchAssert()
                }) { progress ->
                    syncView.syncIng(progress)
                }
            }
        } else {
            showLoadingPage()
            isLoading = true
            viewModel.fetchAssert()
        }
        Log.d(this.javaClass.simpleName,"onVisibleFirst ${viewModel.walletId}")
    }

    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        Log.d(this.javaClass.simpleName,"onVisibleExceptFirst ${viewModel.walletId}")
    }

    override fun onVisible() {
        super.onVisible()
        Log.d(this.javaClass.simpleName,"visiable ${viewModel.walletId}")
    }

    private fun observerDataChange() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            showErrorPage(it)
        }
        viewModel.firstData.observe(viewLifecycleOwner) {
            showSuccessPage()
            // An empty first page swaps in the empty view and ends paging with true, unlike the
            // false used when a later page is empty.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(requireContext()))
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                rvAdapter.setList(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // A non-empty page is appended; an empty one marks the end of loading more.
        viewModel.moreData.observe(viewLifecycleOwner) {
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
        rvAdapter.addItemBinder(AssetEntity::class.java, AssetCell())
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchMore()
        }
        with(binding.rv) {
            adapter = rvAdapter
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Rows past the data, such as the load-more footer, span both columns.
                        // With 5 items, positions 0 to 4 take one span each, and position 5 takes
                        // both.
                        return if (position >= rvAdapter.data.size) 2 else 1
                    }
                }
            }
            addItemDecoration(GridSpacingItemDecoration(15.dp.toInt(), true))
            rvAdapter.setOnItemClickListener { adapter, view, position ->
                val entity = adapter.data[position] as AssetEntity
                DcUriRequest(
                    requireContext(),
                    routeUrl("/contract/detail")
                ).putUriParameter("walletAddress", viewModel.walletEntity?.walletAddress)
                    .putUriParameter("totalCount", entity.quantity?.toString())
                    .putUriParameter("walletId", viewModel.walletEntity?.id)
                    .putUriParameter("contractId", entity.contract?.id)
                    .start()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeAssetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not the view's; onDestroy unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // For the "all" wallet, the shared flag is cleared before fetching, so each request causes
        // one reload.
        if (viewModel.walletId == "all" && AllAssetRefreshHelper.isNeedRefresh && !isLoading) {
            AllAssetRefreshHelper.isNeedRefresh = false
            viewModel.fetchAssert()
        }
        // Cleared on every resume, so at most one resume after a fetch is skipped.
        isLoading = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops view model work before the EventBus subscription is removed.
        viewModel.clearTask()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshByHome(event: EventRefreshHomeChildFragment) {
        // Events for other wallets are ignored. A null isSync counts as not syncing.
        if (event.id == viewModel.walletId) {
            viewModel.isSyncing = event.isSync == true
            viewModel.fetchAssert()
        }
    }

}
