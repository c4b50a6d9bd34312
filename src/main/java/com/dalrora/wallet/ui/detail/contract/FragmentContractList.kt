/*
 * Shows a contract's assets as a two-column grid that loads page by page, and opens a detail
 * screen when a card is tapped. The constructor stores its values in the arguments Bundle, and the
 * getters read them back on every access. onViewCreated passes those values to
 * ContractListViewModel, attaches three LiveData observers and then builds the list. The first
 * fetch waits for onVisibleFirst, and later pages come from the adapter's load-more listener. On a
 * tap, the screen opened depends on whether type is "all", and the whole loaded list goes with it
 * as JSON.
 */
package com.dalrora.wallet.ui.detail.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dalrora.core.ext.dp
import com.dalrora.core.json.JsonUtil
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentSeriesListBinding
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.ui.home.fragment.asset.AssetCell
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.decotation.GridSpacingItemDecoration
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcErrorView
import com.dalrora.wallet.uikit.state.DcLoadingView
import unnamed.routeUrl

/**
 * The values are kept in arguments, so the fragment manager can make the fragment again after the
 * activity is recreated.
 */
class FragmentContractList() : StateFragment() {

    constructor(
        type: String,
        walletAddress: String?,
        contractId: String?,
        walletId: String?,
        json: String? = null,
        blockchainId: String? = null,
        nextKey: Long? = null,
        contractAddress: String? = null
    ) : this() {
        // Every key is written, including null values, so each getter below reads back exactly
        // what was passed in.
        arguments = Bundle().apply {
            putString("type", type)
            putString("walletAddress", walletAddress)
            putString("contractId", contractId)
            putString("walletId", walletId)
            putString("json", json)
            putString("blockchainId", blockchainId)
            // nextKey is a nullable Long, so it is stored as a Serializable and cast back to Long?
            // when read.
            putSerializable("nextKey", nextKey)
            putString("contractAddress", contractAddress)
        }
    }

    /**
     * Each getter calls requireArguments(), which throws if the fragment was made with the
     * no-argument constructor and no Bundle. A missing type also fails on the !! operator.
     */
    val type: String get() = requireArguments().getString("type")!!
    val walletAddress: String? get() = requireArguments().getString("walletAddress")
    val contractId: String? get() = requireArguments().getString("contractId")
    val walletId: String? get() = requireArguments().getString("walletId")
    val json: String? get() = requireArguments().getString("json")
    val blockchainId: String? get() = requireArguments().getString("blockchainId")
    @Suppress("DEPRECATION")
    val nextKey: Long? get() = requireArguments().getSerializable("nextKey") as Long?
    val contractAddress: String? get() = requireArguments().getString("contractAddress")

    /**
     * viewModel belongs to this fragment alone. actVm is shared with the host activity, and the
     * click handler reads seriesDetail and totalCount from it.
     */
    val viewModel: ContractListViewModel by viewModels()
    val actVm: ContractViewModel by activityViewModels()
    /**
     * The adapter lives as long as the fragment. The binding is set again each time the view is
     * inflated.
     */
    private val rvAdapter by lazy { LoadMoreBinderAdapter() }


    private var _viewBinding: FragmentSeriesListBinding? = null
    /**
     * Reading this before onCreateView assigns _viewBinding throws a NullPointerException.
     */
    private val viewBinding get() = _viewBinding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSeriesListBinding.inflate(inflater, container, false).apply {
            _viewBinding = this
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupData runs before any observer is attached. For the "all" type, setAllSeriesFirst
        // also gives the view model the json, nextKey, blockchain and contract address from the
        // arguments.
        viewModel.setupData(contractId, walletAddress, type)
        if (type == "all") {
            viewModel.setAllSeriesFirst(json, nextKey, blockchainId, contractAddress)
        }
        observerDataChange()
        setupViewAndEvent()
    }


    private fun observerDataChange() {
        // An error clears the rows and shows the message as the adapter's empty view.
        // showSuccessPage hides the Loader's loading state so that this view can be seen.
        viewModel.errorState.observe(viewLifecycleOwner) {
            showSuccessPage()
            rvAdapter.setList(emptyList())
            rvAdapter.setEmptyView(DcErrorView(requireContext()).also { view ->
                view.errorTxt = it
                view.refreshTxt()
            })
        }
        viewModel.firstData.observe(viewLifecycleOwner) {
            showSuccessPage()
            // A null or empty first page shows the empty view and ends load-more with true. An
            // empty later page passes false instead.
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

        // Later pages are appended to the list. A null or empty page ends load-more so fetchMore
        // is not requested again.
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

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The first fetch runs only when the fragment is first shown, not when its view is
        // created.
        viewModel.fetchAssert()
    }


    private fun setupViewAndEvent() {
        val rv = viewBinding.rvSeries
        // The Loader wraps the RecyclerView with loading and empty views. The observers above
        // switch it to content through showSuccessPage.
        setIPageViewState(Loader.Builder(requireContext())
            .binding(rv)
            .emptyView(DcEmptyView(requireContext()))
            .loadingView(DcLoadingView(requireContext()))
            .build())

        // AssetEntity is the only type with a binder, which the click handler relies on when it
        // casts each row.
        rvAdapter.addItemBinder(AssetEntity::class.java, AssetCell().apply { isShowDesc = true })
        rvAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.fetchMore()
        }
        rv.adapter = rvAdapter
        val lm = GridLayoutManager(
            rv.context, 2
        )
        // For example, with 5 items, positions 0 to 4 take one column each, and position 5 takes
        // both columns.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Rows past the data (e.g. the load-more footer) span the full width
                return if (position >= rvAdapter.data.size) 2 else 1
            }
        }
        rv.layoutManager = lm
        rv.addItemDecoration(GridSpacingItemDecoration(15.dp.toInt(), true))

        // The branch is chosen by viewModel.type. The "all" branch opens /token/detail with the
        // contract address and total from actVm.seriesDetail, using an empty string and "0" when
        // these are absent, and the view model's allNextKey.
        rvAdapter.setOnItemClickListener { c, v, p ->
            val bean = c.data[p] as AssetEntity
            if (viewModel.type.equals("all")) {


                DcUriRequest(
                    requireContext(), routeUrl("/token/detail")
                )
                    .putUriParameter("blockchainId", blockchainId)
                    .putUriParameter(
                        "contractAddress",
                        (actVm.seriesDetail.value?.contract?.contractAddress ?: "").toString()
                    )
                    .putUriParameter("listJson", JsonUtil.toJson(c.data))
                    .putUriParameter("currentPos", p.toString())
                    .putUriParameter("nextKey", viewModel.allNextKey.toString())

                    .putUriParameter(
                        "totalCount",
                        (actVm.seriesDetail.value?.contract?.total ?: "0").toString()
                    ).start()

            } else {
                // Any other type opens /asset/detail with actVm.totalCount and viewModel.nextKey.
                // Like the other branch, it sends every loaded row and the tapped index, so paging
                // can continue from the same list.
                DcUriRequest(requireContext(), routeUrl("/asset/detail"))
                    .putUriParameter("totalCount", actVm.totalCount.toString())
                    .putUriParameter("walletId", walletId)
                    .putUriParameter("listJson", JsonUtil.toJson(c.data))
                    .putUriParameter("currentPos", p.toString())
                    .putUriParameter("contractId", viewModel.contractId)
                    .putUriParameter("nextKey", viewModel.nextKey.toString())
                    .start()
            }
        }
    }


}
