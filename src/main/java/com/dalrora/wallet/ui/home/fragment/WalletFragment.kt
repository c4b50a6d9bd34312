/*
 * Shows one wallet's pages in a ViewPager with two text tabs kept in step with it: an asset page,
 * plus a deal-dynamic page unless ReviewHelper.isReview() is true. newInstance stores the
 * arguments, and onViewCreated reads them before setupViewAndEvent builds either the single-page
 * "all" layout or the per-wallet layout. The selected tab changes through tab clicks, pager swipes
 * and EventSelectWalletFragment events. The fragment is registered with EventBus from onCreate to
 * onDestroy, while the binding exists only from onCreateView to onDestroyView.
 */
package com.dalrora.wallet.ui.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalrora.core.ext.hide
import com.dalrora.core.ext.visual
import com.dalrora.wallet.R
import com.dalrora.wallet.base.StateFragment
import com.dalrora.wallet.databinding.FragmentHomeWalletBinding
import com.dalrora.wallet.ext.setOnShakeClickListener
import com.dalrora.wallet.model.entity.WalletAccountEntity
import com.dalrora.wallet.ui.home.HomeVpAdapter
import com.dalrora.wallet.ui.home.fragment.asset.AssetFragment
import com.dalrora.wallet.ui.home.fragment.dealDynamic.DealDynamicFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventSelectWalletFragment
import unnamed.ReviewHelper

class WalletFragment : StateFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * span, so refreshSelectItem uses this field directly.
     */
    private var _binding: FragmentHomeWalletBinding? = null

    /**
     * Read from the arguments and passed on to AssetFragment.newInstance.
     */
    private var isSyncingAsset = false

    private val binding
        get() = _binding!!

    private var walletAccountEntity: WalletAccountEntity? = null

    /**
     * The value "all" switches to the single-page layout in setupAllData; onViewCreated overwrites
     * the initial "" with the argument, which is null if the key is missing.
     */
    private var walletId: String? = ""

    /**
     * "deal" opens on page 1; any other value, or a missing argument, keeps page 0.
     */
    private var defaultType: String = ""

    /**
     * Nothing in this class assigns it; refreshSelect only acts on events whose address equals it.
     */
    var walletAddress: String? = ""

    private fun isAll(): Boolean {
        return walletId == "all"
    }

    private fun setupStateView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before setupViewAndEvent, which branches on walletId and
        // defaultType and passes them to the child pages.
        walletId = arguments?.getString(WalletFragmentWalletId)
        isSyncingAsset = arguments?.getBoolean(WalletFragmentIsSync)!!
        defaultType = arguments?.getString(WalletFragmentDefaultIndex) ?: "asset"
        walletAccountEntity = arguments?.getParcelable(WalletInfo)
        setupStateView()
        setupViewAndEvent()
        initDataChange()
    }

    private fun initDataChange() {
    }

    private fun setupAllData() {
        // Replaces the titles from getHomeTabList() with a single title, so titles and pages both
        // number one.
        chainTitleList.clear()
        chainTitleList.add(ReviewHelper.getTextAssert())
        fragmentList.clear()
        fragmentList.addAll(arrayListOf(AssetFragment.newInstance(
            walletId,
            isSyncingAsset,
            walletAccountEntity = walletAccountEntity
        )))
        vpAdapter.refreshFragments(chainTitleList, fragmentList)
        binding.layoutSecondTab.hide()
    }

    private fun setupViewAndEvent() {
        binding.vp.apply {
            adapter = vpAdapter
            // Evaluated before setupAllData shrinks chainTitleList, so it uses the size returned
            // by getHomeTabList().
            offscreenPageLimit = chainTitleList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the tab highlight in step with swipes: position 0 is the asset tab and any
                // other position is the deal tab.
                override fun onPageSelected(position: Int) {
                    binding.tvAsset.isSelected = position == 0
                    binding.tvDealDynamic.isSelected = position != 0
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
        }

        if (isAll()) {
            setupAllData()
        } else {
            binding.layoutSecondTab.visual()
            binding.run {
                // Example: defaultType "deal" in review mode highlights the asset tab, because
                // only one page is built.
                if (defaultType == "deal" && !ReviewHelper.isReview()) {
                    updateTabSelect(this.tvAsset, false)
                    updateTabSelect(this.tvDealDynamic, true)
                } else {
                    updateTabSelect(this.tvAsset, true)
                    updateTabSelect(this.tvDealDynamic, false)
                }
                tvAsset.setOnShakeClickListener {
                    updateTabSelect(this.tvDealDynamic, false)
                    updateTabSelect(this.tvAsset, true)
                    vp.currentItem = 0
                }
                tvDealDynamic.setOnShakeClickListener {
                    updateTabSelect(this.tvDealDynamic, true)
                    updateTabSelect(this.tvAsset, false)
                    vp.currentItem = 1
                }

                // Cleared first so repeated setup does not append a second set of pages.
                fragmentList.clear()
                if (ReviewHelper.isReview()) {
                    fragmentList.addAll(arrayListOf(AssetFragment.newInstance(
                        walletId,
                        isSyncingAsset,
                        walletAccountEntity = walletAccountEntity
                    )))
                } else {
                    fragmentList.addAll(arrayListOf(AssetFragment.newInstance(
                        walletId,
                        isSyncingAsset,
                        walletAccountEntity = walletAccountEntity
                    ), DealDynamicFragment.newInstance(
                        walletId, walletAccountEntity = walletAccountEntity
                    )))
                }

                // Same titles as in the "all" case, but one or two pages depending on review mode.
                vpAdapter.refreshFragments(chainTitleList, fragmentList)
                // Set after refreshFragments so the adapter already holds the deal page.
                if (defaultType == "deal") {
                    vp.currentItem = 1
                }
                // With a single page, the asset tab gets a fixed label and the deal tab is hidden.
                if (ReviewHelper.isReview()) {
                    tvAsset.text = "我的"
                    tvDealDynamic.hide()
                }
            }
        }
    }

    /**
     * The selected tab gets the medium font and the other the regular one; requireContext throws
     * if the fragment is not attached.
     */
    private fun updateTabSelect(tv: TextView, isSelected: Boolean) {
        tv.isSelected = isSelected

        if (isSelected) {
            tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.alibaba_medium)
        } else {
            tv.typeface = ResourcesCompat.getFont(requireContext(), R.font.alibaba_regular)
        }
    }

    /**
     * Index 0 selects the asset tab and page 0; any other index selects the deal tab and page 1.
     * When the view is gone, _binding?.run skips everything.
     */
    private fun refreshSelectItem(
        targetIndex: Int
    ) {
        _binding?.run {
            if (targetIndex == 0) {
                updateTabSelect(this.tvDealDynamic, false)
                updateTabSelect(this.tvAsset, true)
                vp.currentItem = 0
            } else {
                updateTabSelect(this.tvDealDynamic, true)
                updateTabSelect(this.tvAsset, false)
                vp.currentItem = 1
            }
        }
    }

    /**
     * Created lazily on first use in setupViewAndEvent; it uses childFragmentManager, so the pages
     * are children of this fragment.
     */
    private val vpAdapter: HomeVpAdapter by lazy { HomeVpAdapter(childFragmentManager) }

    private val fragmentList = mutableListOf<Fragment>()

    /**
     * Filled when the object is constructed; only setupAllData replaces it.
     */
    private val chainTitleList = ReviewHelper.getHomeTabList().toMutableList()

    companion object {
        private const val WalletFragmentWalletId = "WalletFragmentWalletId"
        private const val WalletFragmentIsSync = "WalletFragmentIsSync"
        private const val WalletFragmentDefaultIndex = "WalletFragmentDefaultIndex"
        private const val WalletInfo = "WalletInfo"

        // walletAccountEntity has no default and may be null; the other values fall back to an
        // empty id, no sync and the asset page.
        fun newInstance(
            walletId: String = "",
            isSyncingAsset: Boolean = false,
            defaultType: String = "asset",
            walletAccountEntity: WalletAccountEntity?
        ): WalletFragment {

            val fragment = WalletFragment()
            val bundle = Bundle()
            bundle.putParcelable(WalletInfo, walletAccountEntity)
            bundle.putString(WalletFragmentWalletId, walletId)
            bundle.putBoolean(WalletFragmentIsSync, isSyncingAsset)
            bundle.putString(WalletFragmentDefaultIndex, defaultType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeWalletBinding.inflate(inflater, container, false)
        (_binding?.root?.parent as? ViewGroup)?.removeView(_binding?.root)
        return _binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, which is longer than the view's life, so
        // events can arrive while _binding is null.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so no view is held after onDestroyView; later events then find
        // _binding null.
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshSelect(event: EventSelectWalletFragment) {
        // Only events for this walletAddress apply; while it is still "", events carrying an empty
        // address match. Type "deal" maps to page 1 (none in review mode), anything else to page 0.
        if (event.walletAddress == walletAddress) {
            try {
                refreshSelectItem(
                    targetIndex = if (event.type == "deal" && !ReviewHelper.isReview()) 1 else 0
                )
            } catch (e: Exception) {
            }
        }
    }
}
