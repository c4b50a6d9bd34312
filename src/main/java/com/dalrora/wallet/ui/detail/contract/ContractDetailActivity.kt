/*
 * Shows the detail page for one contract, whose contract, wallet and count parameters come from
 * the query of the intent's data URI. Those values are handed to ContractViewModel before
 * observers are attached and the detail is loaded. When seriesDetail emits, the observer fills the
 * header fields and reveals the optional rows. It also builds two FragmentContractList pages and
 * wires the tab navigator to the view pager. Static labels and the tab titles come from
 * ReviewHelper.
 */
package com.dalrora.wallet.ui.detail.contract

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.dalrora.core.ext.dp
import com.dalrora.core.ext.dp2px
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.core.helper.ClipboardHelper
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivitySeriesDetailBinding
import com.dalrora.wallet.ext.bindIndicator
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.ui.home.HomeVpAdapter
import com.dalrora.wallet.uikit.indicator.adapter.ScaleTitleTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ReviewHelper

class ContractDetailActivity : BaseActivity(){
    lateinit var binding: ActivitySeriesDetailBinding
    private val viewModel: ContractViewModel by viewModels()
    /**
     * Read from the URI query in onCreate; stays null when the URI has no data or no such
     * parameter.
     */
    var walletId: String? = null

    var walletAddress: String? = null
    private val titleList = arrayListOf<String>()
    /**
     * Lazy, so the fragment manager is first used only when setupViewAndEvent assigns this adapter
     * to the pager.
     */
    private val viewpagerAdapter by lazy {
        HomeVpAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        walletId = intent.data?.getQueryParameter("walletId")
        val contractId = intent.data?.getQueryParameter("contractId")
        this.walletAddress = intent.data?.getQueryParameter("walletAddress")
        // Set before setupData so the view model already holds the count when the contract data is
        // prepared.
        viewModel.totalCount = intent.data?.getQueryParameter("totalCount")
        // Parameters go to the view model first, then the observer is registered, and only then is
        // loading started, so the first emission is not missed.
        viewModel.setupData(contractId, walletAddress, walletId)
        observerDataChange()
        setupViewAndEvent()
        refresh()
    }

    private fun observerDataChange() {
        viewModel.seriesDetail.observe(this) { it ->
            binding.apply {
                this.tvTitle.text = it.contract?.name
                // A missing contract or field shows "-" instead of "null" in the text.
                this.tvTotal.text = "${it.contract?.total ?: "-"}"
                this.tvTotalUser.text = "${it.contract?.holderCount ?: "-"}"
                this.tvTransHistory.text = "${it.contract?.transferCount ?: "-"}"

                // An empty website hides only the arrow and shows "-", while a present one reveals
                // the website row and makes the value open the trimmed URL.
                if (it.contract?.website.isNullOrEmpty()) {
                    this.ivArrow.hide()
                    this.tvWebsiteValue.text = "-"
                } else {
                    this.layoutWebsite.visual()
                    this.tvWebsiteValue.text = it.contract?.website
                    this.tvWebsiteValue.setOnClickListener { _ ->
                        DcUriRequest(
                            this@ContractDetailActivity,
                            it.contract?.website.toString().trim()
                        ).start()
                    }
                }

                if (it.contract?.type.isNullOrEmpty()) {
                    this.tvTypeValue.text = "-"
                } else {
                    this.layoutContractType.visual()
                    this.tvTypeValue.text = it.contract?.type
                }

                // The copy button copies the displayed address text, not the model field, and
                // shows a toast once copying succeeds.
                if (it.contract?.contractAddress.isNullOrEmpty()) {
                    this.ivCopy.hide()
                } else {
                    this.layoutContractAddress.visual()
                    this.ivCopy.visual()
                    this.tvAddressValue.text = it.contract?.contractAddress
                    this.ivCopy.setOnShakeClickListener {
                        ClipboardHelper().copyMsg(
                            this@ContractDetailActivity,
                            tvAddressValue.text.toString().trim()
                        ) {
                            toast("复制成功")
                        }
                    }
                }

                titleList.addAll(ReviewHelper.getContractTabList())
                // The first page filters by this wallet's address and contract id, and the second
                // page passes the blockchain id, nextKey and contract address taken from this
                // emission.
                fragments.addAll(
                    arrayListOf(
                        FragmentContractList(
                            "personal",
                            walletAddress = walletAddress,
                            contractId = viewModel.contractId,
                            walletId = walletId
                        ),
                        FragmentContractList(
                            "all",
                            null,
                            null,
                            walletId,
                            "",
                            it.contract?.blockchainId,
                            it.nextKey,
                            it.contract?.contractAddress,
                        )
                    )
                )
                // The pager gets its pages before the navigator is attached, then the tab adapter
                // receives the titles and the navigator redraws.
                viewpagerAdapter.refreshFragments(titleList, fragments)
                tabNavigator.setAdapter(indicatorAdapter)
                tabNavigator.setAdjustMode(true)
                binding.indicator.setNavigator(tabNavigator)
                indicatorAdapter.setupData(titleList)
                tabNavigator.notifyDataSetChanged()
            }
        }
    }

    private fun refresh() {
        viewModel.loadContractDetail()
    }

    /**
     * Declared below its use but initialized at construction, so it is non-null by the time the
     * observer runs.
     */
    private val fragments = arrayListOf<Fragment>()
    private val tabNavigator: CommonNavigator by lazy { CommonNavigator(this) }

    private val indicatorAdapter: ScaleTitleTabAdapter by lazy {
        // Starts with an empty title list, and the real titles arrive through setupData in the
        // observer.
        ScaleTitleTabAdapter(arrayListOf<String>()).apply {
            padding = 10.dp2px.toInt()
            // Selecting a tab moves the pager to the page with the same index.
            mTabSelectListener = {
                binding.viewpager.currentItem = it
            }
            startTitleSize = 16f
            endTitleSize = 16f
            setNormalColor1(getColor(R.color.color_b0b0b4))
            setSelectedColor1(getColor(R.color.color_18181a))
            setIndicatorColor(getColor(R.color.color_18181a), 23.dp, 2.dp)
        }
    }


    private fun setupViewAndEvent() {
        binding.apply {
            titleBar.setTitle(ReviewHelper.getContractTitle())
            viewpager.apply {
                // With a limit of 2, both pages stay alive when the user switches tabs.
                offscreenPageLimit = 2
                adapter = viewpagerAdapter
                bindIndicator(indicator)
            }
            tvHolderTitle.text = ReviewHelper.getHolderCount()
            tvType.text = ReviewHelper.getContractType()
            tvAddress.text = ReviewHelper.getContractAddress()
        }
    }
}
