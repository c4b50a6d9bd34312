/*
 * Shows one wallet's deal records as a paged list on the home screen, with loading and empty
 * states around it. newInstance puts a wallet id and account entity into the arguments, and
 * onViewCreated copies them into the view model. When the fragment first becomes visible,
 * loadFirst runs; scrolling to the end calls loadMore. The firstData and moreData LiveData streams
 * either replace or extend the adapter's list and drive its load-more footer. An EventBus event
 * whose id matches the wallet reloads the first page.
 */
package com.dalrora.wallet.ui.home.fragment.dealDynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentHomeAssetBinding
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcLoadingView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventRefreshHomeChildFragment
import unnamed.routeUrl

class DealDynamicFragment : StateFragment() {
    /**
     * Set in onCreateView; the bind getter throws if it is read before that.
     */
    private var _bind: FragmentHomeAssetBinding? = null

    private val bind: FragmentHomeAssetBinding
        get() = _bind!!

    internal val vm: DealDynamicVM by viewModels()

    private val rvAdapter: LoadMoreBinderAdapter by lazy {
        LoadMoreBinderAdapter()
    }

    companion object {
        private const val DealDynamicFragmentWalletId = "DealDynamicFragmentWalletId"
        private const val assertWalletInfo = "assertWalletInfo"

        /**
         * Both values go into the arguments Bundle, so they survive when Android recreates the
         * fragment; walletId defaults to an empty string.
         */
        fun newInstance(
            walletId: String? = "",
            walletAccountEntity: WalletAccountEntity?
        ): DealDynamicFragment {
            val fragment = DealDynamicFragment()
            val bundle = Bundle()
            bundle.putString(DealDynamicFragmentWalletId, walletId)
            bundle.putParcelable(assertWalletInfo, walletAccountEntity)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the arguments each time the view is created; missing arguments leave both fields
        // null.
        vm.walletId = arguments?.getString(DealDynamicFragmentWalletId)
        vm.walletEntity = arguments?.getParcelable(assertWalletInfo)
        // The state view and the list both use bind, so they must run after onCreateView has
        // inflated it.
        setupStateView()
        setupViewAndEvent()
    }



    private fun setupViewAndEvent() {
        // Observers are attached before any load is started, so the first result is not missed.
        initObserver()
        rvAdapter.addItemBinder(
            DealDynamicEntity::class.java,
            com.dalrora.wallet.ui.home.fragment.dealDynamic.DealDynamicCell().also { cell ->
                cell.copyClick = { msg ->
                    val context = requireContext()
                    CopyHelper.copyMsg(context, msg ?: "") {
                        toast("已复制到剪切板")
                    }
                }
                // The token id and contract address come from the tapped item, the blockchainId
                // from the wallet entity, and defaultIndex is always "1".
                cell.itemClick = {
                    DcUriRequest(cell.context, routeUrl("/token/detail"))
                        .putUriParameter("tokenId", it?.tokenId)
                        .putUriParameter("contractAddress", it?.contractAddress)
                        .putUriParameter("blockchainId", vm.walletEntity?.blockchainId)
                        .putUriParameter("defaultIndex", "1")
                        .start()
                }
            }
        )
        // Results of vm.loadMore arrive through moreData, handled in initObserver.
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            vm.loadMore()
        }
        bind.rv.adapter = rvAdapter
        bind.rv.layoutManager = LinearLayoutManager(bind.rv.context)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The loading page stays up until the firstData observer calls showSuccessPage.
        showLoadingPage()
        vm.loadFirst()
    }


    private fun setupStateView() {
        setIPageViewState(
            Loader.Builder(requireContext())
                .binding(bind.rv)
                .emptyView(DcEmptyView(requireContext()))
                .loadingView(DcLoadingView(requireContext()))
                .build()
        )
    }


    private fun initObserver() {
        vm.firstData.observe(viewLifecycleOwner) {
            // An empty or null first page clears the list, shows the empty view and ends paging so
            // loadMore is not asked for again.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(DcEmptyView(requireContext()))
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                rvAdapter.setList(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
            showSuccessPage()
        }


        vm.moreData.observe(viewLifecycleOwner) {
            // An empty or null extra page ends paging; otherwise the items are appended after the
            // current list.
            if (it.isNullOrEmpty()) {
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                rvAdapter.addData(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _bind = FragmentHomeAssetBinding.inflate(
            inflater,
            container, false
        )
        return bind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime rather than the view's, so refreshByHome can
        // fire while no view exists; the LiveData keeps the result until an observer attaches.
        EventBus.getDefault().register(this);
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshByHome(event: EventRefreshHomeChildFragment) {
        // Only events for this fragment's wallet reload it; a null walletId matches only a null
        // event id.
        if (event.id == vm.walletId) {
            vm.loadFirst()
        }
    }
}
