/*
 * Shows a paged list of deal history entries for the item that the host detail screen currently
 * displays. The three ids are copied into DetailHistoryVM from the host activity's shared view
 * model, falling back to fragment arguments. loadFirst and loadMore fill firstList and moreList,
 * and errorState reports failures. Observers on those LiveData update the adapter and its
 * load-more state. Changes to either activity's current entity reset the ids and reload the first
 * page.
 */
package com.dalrora.wallet.ui.detail.tokens.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentDetailHistoryBinding
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.ui.detail.collection.DetailActivity
import com.dalrora.wallet.ui.detail.collection.DetailVM
import com.dalrora.wallet.ui.detail.tokens.TokenDetailActivity
import com.dalrora.wallet.ui.detail.tokens.TokenDetailsVm
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcErrorView
import com.dalrora.wallet.uikit.state.DcLoadingView

class DetailHistoryFragment : StateFragment() {
    private var _binding: FragmentDetailHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * the view lifecycle.
     */
    private val binding get() = _binding!!
    val vm: DetailHistoryVM by viewModels()
    private val rvAdapter by lazy { LoadMoreBinderAdapter() }
    /**
     * Both activity-scoped view models are created on first access whatever the host is, so both
     * currentEntity observers are always registered.
     */
    private val tokenDetailVm:TokenDetailsVm by activityViewModels()
    private val collectionDetailVm:DetailVM by activityViewModels()
    companion object {
        private const val DetailHistoryBlockchainId = "DetailHistoryBlockchainId"
        private const val DetailHistoryContractAddress = "DetailHistoryContractAddress"
        private const val DetailHistoryTokenId = "DetailHistoryTokenId"
        fun newInstance(): DetailHistoryFragment {
            // The Bundle starts empty, and the three keys above are only ever read, in
            // onViewCreated.
            val args = Bundle()
            val fragment = DetailHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run after onCreateView, since the loader binds to binding.rv.
        setupStateView()
        vm.blockchainId = arguments?.getString(DetailHistoryBlockchainId)
        vm.contractAddress = arguments?.getString(DetailHistoryContractAddress)
        vm.tokenId = arguments?.getString(DetailHistoryTokenId)
        // Once the view lifecycle starts, LiveData delivers any entity already set, so these
        // observers can call loadFirst in addition to the call at the end of this method.
        initObserver()
        // The host activity's current entity takes precedence over the arguments
        vm.blockchainId = if(requireActivity() is DetailActivity){
            collectionDetailVm.currentEntity.value?.blockchainId
        }else if(requireActivity() is TokenDetailActivity){
            tokenDetailVm.currentEntity.value?.blockchainId
        }else{
            arguments?.getString(DetailHistoryBlockchainId)
        }
        vm.contractAddress = if(requireActivity() is DetailActivity){
            collectionDetailVm.currentEntity.value?.contractAddress
        }else if(requireActivity() is TokenDetailActivity){
            tokenDetailVm.currentEntity.value?.contractAddress
        }else{
            arguments?.getString(DetailHistoryContractAddress)
        }
        vm.tokenId = if(requireActivity() is DetailActivity){
            collectionDetailVm.currentEntity.value?.tokenId
        }else if(requireActivity() is TokenDetailActivity){
            tokenDetailVm.currentEntity.value?.tokenId
        }else{
            arguments?.getString(DetailHistoryTokenId)
        }
        rvAdapter.addItemBinder(DealDynamicEntity::class.java, DealHistoryCell().apply {
            copyClick = {
                if(!it.isNullOrEmpty()){
                    CopyHelper.copyMsg(requireContext(),it){
                        toast("已复制到剪切板")
                    }
                }
            }
        })
        // Each load-more request goes to the view model, and its results come back through
        // moreList.
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            vm.loadMore()
        }
        binding.rv.also {
            it.adapter = rvAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        vm.loadFirst()
    }

    private fun initObserver() {
        tokenDetailVm.currentEntity.observe(viewLifecycleOwner){
            vm.blockchainId = tokenDetailVm.currentEntity.value?.blockchainId
            vm.contractAddress = tokenDetailVm.currentEntity.value?.contractAddress
            vm.tokenId = tokenDetailVm.currentEntity.value?.tokenId
            vm.loadFirst()
        }
        collectionDetailVm.currentEntity.observe(viewLifecycleOwner){
            vm.blockchainId = collectionDetailVm.currentEntity.value?.blockchainId
            vm.contractAddress = collectionDetailVm.currentEntity.value?.contractAddress
            vm.tokenId = collectionDetailVm.currentEntity.value?.tokenId
            vm.loadFirst()
        }

        vm.errorState.observe(viewLifecycleOwner){ msg ->
            rvAdapter.setList(emptyList())
            rvAdapter.setEmptyView(
                DcErrorView(requireContext()).also {
                    it.errorTxt = msg
                    // Called after errorTxt is set so the view shows the new message.
                    it.refreshTxt()
                }
            )
        }

        vm.firstList.observe(viewLifecycleOwner) {
            // An empty first page shows the empty view and ends paging, so load more is not
            // triggered on an empty list.
            if (it.isNullOrEmpty()) {
                rvAdapter.setList(emptyList())
                rvAdapter.setEmptyView(
                    DcEmptyView(requireContext())
                )
                // Complete is called before end so the footer leaves its loading state before
                // being marked finished.
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // setList replaces all rows, so a reload after an entity change drops the previous
                // item's history.
                rvAdapter.setList(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        vm.moreList.observe(viewLifecycleOwner) {
            // An empty page means no more data, and loadMoreEnd stops further loadMore calls.
            if (it.isNullOrEmpty()) {
                rvAdapter.loadMoreModule.loadMoreComplete()
                rvAdapter.loadMoreModule.loadMoreEnd()
            } else {
                // Later pages are appended after the rows already shown.
                rvAdapter.addData(it)
                rvAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun setupStateView() {
        iPageViewState = Loader.Builder(requireContext())
            .binding(binding.rv)
            .emptyView(
                DcEmptyView(requireContext()),
            )
            .loadingView(DcLoadingView(requireContext()))
            .build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentDetailHistoryBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held while the fragment
        // instance lives on.
        _binding = null
    }

}
