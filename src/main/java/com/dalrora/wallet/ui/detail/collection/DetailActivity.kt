/*
 * Shows one collection asset, or a swipeable run of them, from query parameters in the launch Uri.
 * onCreate copies the parameters into DetailVM, then refresh starts a load. The LiveData observers
 * fill the banner pager and the state view, and the currently shown entity drives the name line
 * and the bottom bar. The banner callback records the page in vm.currentPost and asks for more
 * items near the end. The transfer button hands the current entity to the dialog through
 * TransformHelper, which onDestroy clears.
 */
package com.dalrora.wallet.ui.detail.collection

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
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
import com.dalrora.wallet.helper.CopyHelper
import com.dalrora.wallet.manager.net.exception.DcException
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ReviewHelper

class DetailActivity : BaseActivity() {


    lateinit var binding: ActivityDetailBinding

    /**
     * Tab titles are matched to fragments by index, so the ReviewHelper.isReview() branch here
     * must give the same count as the one in setupViewAndEvent.
     */
    private val chainTitleList:List<String> =
        if (ReviewHelper.isReview()){
            arrayListOf("概览")
        }else{
            arrayListOf("概览","交易历史")
        }
    private val viewpagerAdapter by lazy {
        HomeVpAdapter(supportFragmentManager)
    }
    /**
     * Filled once in setupViewAndEvent and given to the pager adapter together with
     * chainTitleList.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabNavigator by lazy { CommonNavigator(this) }
    private val bannerAdapter by lazy {
        BannerAdapter()
    }
    private val indicatorAdapter by lazy {
        ScaleTitleTabAdapter(ArrayList()).apply {
            padding = 10.dp2px.toInt()
            // A tab tap moves the pager, and the pager's page change then reaches the
            // bindIndicator callback, which updates vm.vpPos.
            mTabSelectListener = {
                binding.vp.currentItem = it
            }
            startTitleSize = 16F
            endTitleSize = 16F
            setNormalColor1(getColor(R.color.color_b0b0b4))
            setSelectedColor1(getColor(R.color.color_18181a))
            setIndicatorColor(getColor(R.color.color_18181a), 23.dp, 2.dp)
        }
    }

    private val vm: DetailVM by viewModels()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every parameter is read before refresh runs, because refresh picks its branch from
        // explicitId and contractId.
        if (intent != null) {
            vm.walletId = intent?.data?.getQueryParameter("walletId")
            vm.contractId = intent?.data?.getQueryParameter("contractId")
            vm.listJson = intent?.data?.getQueryParameter("listJson")
            vm.currentPos = intent?.data?.getQueryParameter("currentPos")
            vm.nextKey = intent?.data?.getQueryParameter("nextKey")
            // A missing totalCount gives 0, which the banner callback treats like a single item:
            // no counter title and no paging.
            val totalCountStr = intent?.data?.getQueryParameter("totalCount") ?: "0"
            vm.totalCount = totalCountStr.toInt()
            vm.explicitId = intent?.data?.getQueryParameter("tokenId")
            vm.contractId = intent?.data?.getQueryParameter("contractId")
            vm.blockChainId = intent?.data?.getQueryParameter("blockChainId")

        }
        // The binding must exist before initStateView, which wraps binding.layoutContent.
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initStateView()
        setupViewAndEvent()
        initObserver()
        refresh()
    }

    /**
     * The branches are checked in order. A tokenId wins and loads one item. Without it, an empty
     * contractId ends in the error view. Otherwise the list is fetched.
     */
    fun refresh(){
        dcStateView?.showLoading("加载中")
        if (!vm.explicitId.isNullOrEmpty()){
            vm.loadDetailInfo(vm.explicitId)
        }else if(vm.contractId.isNullOrEmpty()){
            dcStateView?.showError(DcException(500, "数据为空"))
        }else{
            vm.fetchBlockchainList()
        }
    }


    /**
     * Stores the loader in dcStateView, which refresh and the show* calls read, so this runs
     * before refresh.
     */
    override fun initStateView(): IDcViewState {
        val stateView: IDcViewState = Loader.Builder(this)
            .lifecycle(lifecycle)
            .binding(binding.layoutContent)
            .emptyView(DcEmptyView(this))
            .loadingView(DcLoadingView(this))
            .errorView(DcErrorView(this))
            .build()
        dcStateView = stateView
        return stateView
    }

    private fun initObserver() {
        // Maps each view state to the matching loader screen. The Error branch shows a fixed
        // message and does not use the state's content.
        vm.stateLiveData.observe(this) {
            when (it) {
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

        // Appends the next page without resetting the pager position.
        vm.loadMoreList.observe(this){
            runOnUiThread {
                binding.layoutBanner.addData(it)
            }
        }


        vm.dataList.observe(this) {
            if (!it.isNullOrEmpty()) {
                showSuccess()
                // With one item there is no side page to peek, so the margin is 0 and the banner
                // is taller. For example, a width of 1080 px at density 3 gives 1080 − 90 = 990
                // px, against 1080 − 180 = 900 px when there are several items.
                if (it.size == 1) {
                    binding.layoutBanner.setPageMargin(0).create()
                    binding.layoutBanner.updateLayoutParams {
                        height = SizeUtils.width - SizeUtils.dp2px(30F)
                    }
                } else {
                    binding.layoutBanner.setPageMargin(SizeUtils.dp2px(15F)).create()
                    binding.layoutBanner.updateLayoutParams {
                        height = SizeUtils.width - SizeUtils.dp2px(60F)
                    }
                }
                runOnUiThread {
                    binding.layoutBanner.refreshData(it)
                    // Not posted: a jump run after the first layout comes after that layout has
                    // selected page 0 and loaded its detail. Passing false skips the scroll animation.
                    binding.layoutBanner.setCurrentItem(vm.currentPost, false)
                }
            } else {
                // empty
                showEmpty("空空如也")
            }
        }

        // Fires whenever the view model publishes the entity being shown, in both single-item and
        // list mode.
        vm.currentEntity.observe(this) {
            showSuccess()
            // Only in tokenId mode does the entity itself become the banner's whole data. Here the
            // jump to currentPost is posted, unlike the list path.
            if (!vm.explicitId.isNullOrEmpty()){
                binding.layoutBanner.setPageMargin(0).create()
                binding.layoutBanner.updateLayoutParams {
                    height = SizeUtils.width - SizeUtils.dp2px(30F)
                }
                runOnUiThread {
                    binding.layoutBanner.refreshData(arrayListOf(it))
                    binding.layoutBanner.post {
                        binding.layoutBanner.setCurrentItem(vm.currentPost, false)
                    }
                }
            }
            // Builds the name, a 4 dp transparent gap and a copy icon. A click anywhere in the
            // span copies the token name.
            SpanUtils.with(binding.tvAssetName)
                .append(it.tokenName ?: "")
                .appendSpace(4.dp.toInt(), getColor(R.color.transparent))
                .appendImage(resources.getDrawable(R.drawable.svg_copy, null), 2)
                .setClickSpan(object : SpanUtils.NoRefCopySpan() {
                    override fun onClick(widget: View) {
                        super.onClick(widget)
                        CopyHelper.copyMsg(this@DetailActivity, it.tokenName ?: "") {
                            toast("已复制到剪切板")
                        }
                    }
                }).create()

            // Uses the stored tab index so the bar stays right when the entity changes while the
            // history tab is open.
            refreshBottomState( vm.vpPos, it.canTransferOut)
        }
    }


    /**
     * Index 1 is the second tab, and there the bar is always hidden. Elsewhere a true flag shows
     * the bar. A false flag or a null flag hides it.
     */
    private fun refreshBottomState( index: Int, canTrans: Boolean?) {
        if (index == 1) {
            binding.layoutBottom.hide()
        } else {
            // Only an explicit false disables the button, so null leaves it enabled though hidden.
            binding.layerTransformAsset.isEnabled = canTrans != false
            if (canTrans == true) {
                binding.layoutBottom.visual()
            } else {
                binding.layoutBottom.hide()
            }
        }
    }

    private fun setupViewAndEvent() {
        binding.vp.adapter = viewpagerAdapter
        // Runs on each tab change and re-evaluates the bar against whatever entity is current.
        binding.vp.bindIndicator(binding.indicator) {
            vm.vpPos = it

            val currentEntity = vm.currentEntity.value
            refreshBottomState( it, currentEntity?.canTransferOut)
        }
        if (ReviewHelper.isReview()){
            fragments.addAll(
                arrayListOf(
                    DetailDescFragment.newInstance()
                )
            )
        }else{
            fragments.addAll(
                arrayListOf(
                    DetailDescFragment.newInstance(),
                    DetailHistoryFragment.newInstance(),
                )
            )
        }

        // The titles and fragments go in together, so the adapter pairs them by position.
        viewpagerAdapter.refreshFragments(chainTitleList, fragments)
        tabNavigator.adapter = indicatorAdapter
        tabNavigator.isAdjustMode = true
        binding.indicator.navigator = tabNavigator
        indicatorAdapter.setupData(chainTitleList)
        tabNavigator.notifyDataSetChanged()

        // Registering with the lifecycle lets the banner follow the activity's start and stop.
        binding.layoutBanner.setAdapter(bannerAdapter)
            .registerLifecycleObserver(lifecycle)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    vm.currentPost = position
                    // Skips the counter and paging when the total is 1 or less, including the
                    // default 0. currentPost is still recorded first.
                    if(vm.totalCount <= 1){
                        return
                    }
                    SpanUtils.with(binding.tvTitle)
                        .append((vm.currentPost + 1).toString())
                        .setBold()
                        .setFontSize(18, true)
                        .append("/" + vm.totalCount).create()

                    // Loads more when the page is within the last four loaded items. With 20
                    // items, pages 16 to 19 trigger it. In tokenId mode there is only one entity,
                    // so it never pages.
                    if (position > vm.assetList.size - 5){
                        if (vm.explicitId.isNullOrEmpty()){
                            vm.loadMore()
                        }
                    }
                }
            })
            .create()



        binding.ivBack.setOnClickListener {
            finish()
        }

        // Does nothing when there is no entity or it has no link.
        binding.tvAssetAnalyze.setOnClickListener {
            vm.currentEntity.value?.dbLinkUrl?.let { url ->
                DcUriRequest(this, url).start()
            }
        }

        // Clears the shared helper before setting it, so the dialog reads only this entity, or
        // null if none has loaded yet.
        binding.layerTransformAsset.setOnShakeClickListener {
            TransformHelper.clear()
            TransformHelper.currentTransformEntity = vm.currentEntity.value
            AssetStartTransformDialog().show(supportFragmentManager, "AssetStartTransformDialog")
        }
    }

    /**
     * Clears the helper so the entity does not outlive this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        TransformHelper.clear()
    }
}
