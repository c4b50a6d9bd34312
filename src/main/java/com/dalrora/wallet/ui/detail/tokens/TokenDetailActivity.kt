/*
 * Shows one token's detail screen, opened from a URI whose query parameters seed TokenDetailsVm
 * before any load starts. A paging banner shows the asset list, and the view model's LiveData
 * drive the state views, the banner, the title and the bottom transfer bar. Below the banner, two
 * tabs (overview and history) are linked to a ViewPager2; only the overview tab exists when
 * ReviewHelper.isReview() is true. Moving between banner pages and tabs updates vm.currentPost and
 * vm.vpPos, which later callbacks read to decide what to show.
 */
package com.dalrora.wallet.ui.detail.tokens

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalrora.core.ext.dp
import com.dalrora.core.ext.dp2px
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.core.route.DcUriRequest
import com.dalrora.uikit.base.BaseActivity
import com.dalrora.uikit.state.viewstate.IDcViewState
import com.dalrora.uikit.state.viewstate.Loader
import com.dalrora.uikit.state.viewstate.SealViewState
import com.dalrora.wallet.R
import com.dalrora.wallet.databinding.ActivityDetailBinding
import com.dalrora.wallet.ext.bindIndicator
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.ext.toast
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.ui.detail.collection.BannerAdapter
import com.dalrora.wallet.ui.detail.tokens.fragment.DetailDescFragment
import com.dalrora.wallet.ui.detail.tokens.fragment.DetailHistoryFragment
import com.dalrora.wallet.ui.dialog.AssetStartTransformDialog
import com.dalrora.wallet.ui.dialog.TransformHelper
import com.dalrora.wallet.ui.home.HomeVpAdapter
import com.dalrora.wallet.uikit.indicator.adapter.ScaleTitleTabAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import com.dalrora.wallet.uikit.state.DcErrorView
import com.dalrora.wallet.uikit.state.DcLoadingView
import com.dalrora.wallet.utils.SizeUtils
import com.dalrora.wallet.utils.span.SpanUtils
import com.dalrora.wallet.helper.CopyHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ReviewHelper

class TokenDetailActivity : BaseActivity() {

    lateinit var binding: ActivityDetailBinding
    /**
     * Tab titles; the same ReviewHelper.isReview() check picks the fragments in setupViewAndEvent,
     * so titles and pages stay the same count.
     */
    private val chainTitleList = if (ReviewHelper.isReview()){
        arrayListOf("概览")
    }else{
        arrayListOf("概览","交易历史")
    }
    private val viewpagerAdapter by lazy { HomeVpAdapter(supportFragmentManager) }
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val tabNavigator by lazy { CommonNavigator(this) }

    /**
     * Tapping a tab moves the pager; equal start and end title sizes mean the selected title
     * changes colour but not size.
     */
    private val indicatorAdapter by lazy {
        ScaleTitleTabAdapter(arrayListOf()).apply {
            padding = 10.dp2px.toInt()
            mTabSelectListener = {
                binding.vp.currentItem = it
            }
            startTitleSize = 16.0f
            endTitleSize = 16.0f
            setNormalColor1(getColor(R.color.color_b0b0b4))
            setSelectedColor1(getColor(R.color.color_18181a))
            setIndicatorColor(getColor(R.color.color_18181a), 23.dp, 2.dp)
        }
    }

    private val bannerAdapter by lazy { BannerAdapter() }

    private val vm: TokenDetailsVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model fields are set before initObserver and refresh, so the first load already
        // sees them. totalCount stays at the view model's default when the parameter is absent or
        // empty, and tabPos becomes "" when defaultIndex is missing.
        if (intent!=null){
            vm.blockchainId = intent.data?.getQueryParameter("blockchainId")
            vm.contractAddress = intent.data?.getQueryParameter("contractAddress")
            vm.tokenId = intent.data?.getQueryParameter("tokenId")
            vm.listJson = intent.data?.getQueryParameter("listJson")
            vm.currentPos = intent?.data?.getQueryParameter("currentPos")
            vm.nextKey =  intent.data?.getQueryParameter("nextKey")?.toLong()
            vm.tabPos = intent.data?.getQueryParameter("defaultIndex")?:""
            val totalCount = intent.data?.getQueryParameter("totalCount")
            if (!totalCount.isNullOrEmpty()) {
                vm.totalCount = totalCount.toInt()
            }
        }
        // Must come before initStateView, which binds the loader to binding.layoutContent.
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateView()
        setupViewAndEvent()

        initObserver()
        refresh()
    }

    /**
     * With no tokenId the blockchain list is fetched; otherwise the detail for that token is
     * loaded directly, with true passed as the second argument.
     */
    fun refresh() {
        dcStateView?.showLoading("加载中")
        if (vm.tokenId.isNullOrEmpty()){
            vm.fetchBlockchainList()
        }else{
            vm.loadDetailInfo(vm.tokenId, true)
        }
    }

    /**
     * Wraps layoutContent in a loader with empty, loading and error views and stores it in
     * dcStateView, which refresh uses to show loading.
     */
    override fun initStateView(): IDcViewState? {
        dcStateView = (
            Loader.Builder(this)
                .lifecycle(lifecycle)
                .binding(binding.layoutContent)
                .emptyView(DcEmptyView(this))
                .loadingView(DcLoadingView(this))
                .errorView(DcErrorView(this))
                .build()
        )
        return dcStateView
    }

    private fun initObserver() {
        // Maps each SealViewState to the matching state view; every error is shown with code 500
        // and a fixed message, whatever the cause.
        vm.stateLiveData.observe(this) { state ->
            when (state) {
                is SealViewState.Empty -> {
                    showEmpty("空空如也")
                }

                is SealViewState.Error -> {
                    showError(DcException(500, "获取数据失败"))
                }

                is SealViewState.Loading -> {
                    showLoading("努力加载中")
                }

                is SealViewState.Success -> {
                    showSuccess()
                }

            }
        }

        // Pages from loadMore are appended to the banner rather than replacing its data.
        vm.loadMoreList.observe(this) {
            runOnUiThread {
                binding.layoutBanner.addData(it)
            }
        }
        vm.dataList.observe(this) {
            if (it.isNullOrEmpty()) {
                showEmpty("空空如也")
                return@observe
            }
            showSuccess()

            // A single item gets no page margin and a height of SizeUtils.width minus 30dp.
            // Several items get a 15dp margin and width minus 60dp, so neighbouring pages can
            // show. For example, with width 1080px and 3px per dp, the heights are 990px and
            // 900px.
            if (it.size == 1) {
                binding.layoutBanner.setPageMargin(0).create()
                val layoutParams: ViewGroup.LayoutParams = binding.layoutBanner.layoutParams
                layoutParams.height =
                    SizeUtils.width - SizeUtils.dp2px(30f)
                binding.layoutBanner.layoutParams = layoutParams
            } else {
                binding.layoutBanner.setPageMargin(SizeUtils.dp2px(15f)).create()
                val layoutParams: ViewGroup.LayoutParams = binding.layoutBanner.layoutParams
                layoutParams.height =
                    SizeUtils.width - SizeUtils.dp2px(60f)
                binding.layoutBanner.layoutParams = layoutParams
            }

            runOnUiThread {
                binding.layoutBanner.refreshData(it)
                // Not posted: a jump run after the first layout comes after that layout has
                // selected page 0 and loaded its detail; without animation, so no intermediate
                // pages are selected.
                binding.layoutBanner.setCurrentItem(vm.currentPost, false)
            }
        }

        // Builds the name line: the token name, a 4dp transparent gap, then a copy icon. Tapping
        // the span copies the name and shows a toast once the copy finishes.
        vm.currentEntity.observe(this) {
            SpanUtils.with(binding.tvAssetName)
                .append(it.tokenName ?: "")
                .appendSpace(4.dp.toInt(), getColor(R.color.transparent))
                .appendImage(
                    resources.getDrawable(R.drawable.svg_copy, null),
                    2
                )
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        CopyHelper.copyMsg(this@TokenDetailActivity, it.tokenName ?: "") {
                            toast("已复制到剪切板")
                        }
                    }
                })
                .create()
            // Passes the current tab so the bar stays hidden while the history tab is showing.
            refreshBottomState(vm.vpPos, it.canTransferOut)
        }
    }

    /**
     * Index 1 (history) always hides the bar. On other tabs the button is enabled unless canTrans
     * is false, but the bar is shown only when canTrans is true, so null gives an enabled button
     * inside a hidden bar.
     */
    private fun refreshBottomState(index: Int, canTrans: Boolean?) {
        if (index == 1) {
            binding.layoutBottom.hide()
        } else {
            binding.layerTransformAsset.isEnabled = (canTrans != false)
            if (canTrans == true) {
                binding.layoutBottom.visual()
            } else {
                binding.layoutBottom.hide()
            }
        }
    }

    private fun setupViewAndEvent() {
        binding.vp.adapter = viewpagerAdapter
        // A tab change records vm.vpPos and rechecks the bar against the current entity; this
        // works before any entity loads because null is passed through.
        binding.vp.bindIndicator(binding.indicator) {
            vm.vpPos = it
            val current = vm.currentEntity.value
            refreshBottomState(it, current?.canTransferOut)
        }
        if (ReviewHelper.isReview()){
            fragments.addAll(listOf(DetailDescFragment.newInstance()))
        }else{
            fragments.addAll(
                listOf(
                    DetailDescFragment.newInstance(),
                    DetailHistoryFragment.newInstance(),
                )
            )
        }
        viewpagerAdapter.refreshFragments(chainTitleList, fragments)
        tabNavigator.adapter = indicatorAdapter
        tabNavigator.adjustMode = true
        binding.indicator.navigator = tabNavigator
        indicatorAdapter.setupData(chainTitleList)
        tabNavigator.notifyDataSetChanged()
        // Only the exact string "1" from defaultIndex opens the history tab, and it opens without
        // animation; the indicator is told by hand because setCurrentItem alone doesn't move it
        // here.
        if (vm.tabPos == "1") {
            binding.indicator.navigator.onPageSelected(1)
            binding.vp.setCurrentItem(1, false)
        }

        binding.layoutBanner.setAdapter(bannerAdapter)
            .registerLifecycleObserver(lifecycle)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // currentPost is saved before the totalCount check, so the position is kept even
                // when no counter is drawn.
                override fun onPageSelected(position: Int) {
                    vm.currentPost = position
                    if (vm.totalCount <= 1) {
                        return
                    }
                    // The counter is 1-based, in a bold 18-size number: position 2 with totalCount
                    // 10 reads "3/10".
                    SpanUtils.with(binding.tvTitle)
                        .append((vm.currentPost + 1).toString())
                        .setBold().setFontSize(18, true)
                        .append("/${vm.totalCount}")
                        .create()
                    // Asks for more items when fewer than 4 pages lie beyond the selected one:
                    // with 20 items, positions 16 to 19 call loadMore, and they call it again on
                    // each later selection.
                    if (position > vm.assetList.size - 5) {
                        // 分页加载数据
                        vm.loadMore()
                    }
                }
            })
            .create()

        binding.ivBack.setOnClickListener { finish() }

        binding.tvAssetAnalyze.setOnClickListener {
            // Does nothing when there is no entity or it has no dbLinkUrl.
            vm.currentEntity.value?.dbLinkUrl?.let { DcUriRequest(this, it).start() }
        }

        // TransformHelper is shared state that the dialog reads, so it is cleared and given the
        // current entity before the dialog opens.
        binding.layerTransformAsset.setOnShakeClickListener {
            TransformHelper.clear()
            TransformHelper.currentTransformEntity = vm.currentEntity.value
            AssetStartTransformDialog().show(supportFragmentManager, "AssetStartTransformDialog")
        }
    }

    /**
     * Clears the entity kept in TransformHelper so it does not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        TransformHelper.clear()
    }

}
