/*
 * Exercises the contract detail screen, its two paged lists "personal" and "all", and the asset
 * and token detail screens they open, all against StubServer data. Most tests start from
 * ownWallet, which signs in and imports a wallet through ApiRepository. They then reach the
 * contract detail either through the home grid or directly by route with contract, and moreTokens
 * adds tokens to c1 owned by MAIN so that paging shows. The companion helpers find lists by
 * fragment type or class name and force a fixed layout so view holders exist. They also read
 * adapter data, the clipboard and titles, and TransferOutJobsTest reuses them.
 */
package com.dalrora.wallet.detail

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.R
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.model.entity.Section
import com.dalrora.wallet.ui.detail.collection.DetailActivity
import com.dalrora.wallet.ui.detail.contract.ContractDetailActivity
import com.dalrora.wallet.ui.detail.contract.FragmentContractList
import com.dalrora.wallet.ui.detail.tokens.TokenDetailActivity
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.ui.home.fragment.WalletFragment
import com.dalrora.wallet.ui.home.fragment.asset.AssetFragment
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Contract detail and its two lists, the asset and token details, their tabs and images. */
@RunWith(RobolectricTestRunner::class)
class CollectionJobsTest {
    /**
     * Tests change the server's collections only while holding a lock on this object.
     */
    private val server = AppDriver.server
    /**
     * The contract address the screens show and the token routes pass as contractAddress.
     */
    private val c1 = "0xc0ffee0000000000000000000000000000000001"

    /**
     * Each test starts from fresh StubServer data, so tokens added by moreTokens or a removed
     * contract do not carry over.
     */
    @Before fun setUp() { StubServer.reset() }
    @After fun tearDown() { DcUserManager.logoff(); AppDriver.idle(50) }

    @Test
    fun contractDetailShowsTheSeriesAndOpensItemsFromBothLists() {
        val wid = ownWallet()
        val home = AppDriver.route("/home/wallet") as WalletHomeActivity
        // Moves the home pager to page 1 without animation, then waits so the wallet's fragments
        // exist before the search below.
        home.vb.vpHome.setCurrentItem(1, false); AppDriver.idle(800)
        // Picks the WalletFragment whose "WalletFragmentWalletId" argument matches the imported
        // wallet, then the RecyclerView of its AssetFragment, which is the home grid.
        val grid = home.supportFragmentManager.fragments.filterIsInstance<WalletFragment>()
            .first { it.arguments?.getString("WalletFragmentWalletId") == wid }
            .childFragmentManager.fragments.filterIsInstance<AssetFragment>().first().requireView().findViewById<RecyclerView>(R.id.rv)
        val contract = tap(grid, 0, home) as ContractDetailActivity
        with(contract.binding) {
            // Expected values in order: title, total, user count, transfer history count, token
            // type, contract address and website.
            assertEquals(listOf("星空系列", "3", "2", "0", "ERC721", c1, "https://h5.wallet.example/c1"),
                listOf(tvTitle, tvTotal, tvTotalUser, tvTransHistory, tvTypeValue, tvAddressValue, tvWebsiteValue).map { it.text.toString() })
            // The copy icon puts the contract address on the clipboard, which clip() reads back
            // below.
            AppDriver.tap(ivCopy)
        }
        assertEquals(c1, clip())
        assertEquals("复制成功", toastText())
        // the website row opens the contract's own site in the web page
        AppDriver.tap(contract, "https://h5.wallet.example/c1")
        // The website row starts an activity whose data carries the site in the "url" query
        // parameter; nextStartedActivity takes the latest start from Robolectric's shadow.
        assertEquals("https://h5.wallet.example/c1", shadowOf(AppDriver.app).nextStartedActivity.data?.getQueryParameter("url"))
        // the user's own items, then the whole series on the second tab
        assertEquals(listOf("星空 #1", "星空 #2"), names(list(contract, "personal")))
        // Position 1 of the personal list opens DetailActivity with currentPos 1, the item's index
        // in that list.
        val detail = tap(list(contract, "personal"), 1, contract)
        assertEquals(DetailActivity::class.java, detail.javaClass)
        assertEquals("1", detail.intent.data!!.getQueryParameter("currentPos"))
        // Taps the "系列全览" tab and waits 600 ms for the "all" list to load.
        AppDriver.tap(contract, "系列全览", 600)
        assertEquals(listOf("星空 #1", "星空 #2", "星空 #3"), names(list(contract, "all")))
        // Items of the "all" list open TokenDetailActivity instead, titled with the 1-based
        // position over the total, so position 2 of 3 gives "3/3".
        val token = tap(list(contract, "all"), 2, contract)
        assertEquals(TokenDetailActivity::class.java, token.javaClass)
        assertEquals("3/3", title(token))
        assertEquals("星空 #3", (token as TokenDetailActivity).binding.tvAssetName.text.toString().trim())
    }

    @Test
    fun seriesListsPageByTen() {
        val wid = ownWallet()
        // With 11 more tokens owned by MAIN, the user holds 13 in c1 (#1, #2 and #100 to #110),
        // and the series has 14 counting 星空 #3.
        moreTokens(11)
        val contract = contract(wid, 13)
        val mine = list(contract, "personal")
        // The first page holds 10 items, leaving 3 for the next page.
        assertEquals(10, names(mine).size)
        (mine.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading(); AppDriver.idle(600)
        // After the second page all 13 are there; dropping #1 and #2 leaves the 11 added tokens in
        // order.
        assertEquals((0..10).map { "星空 #${100 + it}" }, names(mine).drop(2))
        AppDriver.tap(contract, "系列全览", 600)
        val all = list(contract, "all")
        (all.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreToLoading(); AppDriver.idle(600)
        // Compared as a set so the check counts 14 distinct names, whatever order the pages arrive
        // in.
        assertEquals(14, names(all).toSet().size)
        // a next page that fails ends paging instead of loading for good
        synchronized(server) { server.contracts.removeIf { it["id"] == "c1" } }
        // Each list is asked for one more page, and its load-more status must end as End rather
        // than stay loading.
        listOf("personal", "all").map { (list(contract, it).adapter as BaseQuickAdapter<*, *>).loadMoreModule }.forEach {
            it.loadMoreToLoading(); AppDriver.idle(600)
            assertEquals(LoadMoreStatus.End, it.loadMoreStatus)
        }
    }

    @Test
    fun contractDetailKeepsBothListsWhenTheScreenTurns() {
        val wid = ownWallet()
        // Builds the activity from a routed contract detail's intent, so recreate can be driven on
        // this controller.
        val turning = Robolectric.buildActivity(ContractDetailActivity::class.java, contract(wid).intent).setup()
        AppDriver.idle(1000)
        // recreate rebuilds the activity as a configuration change would, and both lists must show
        // the same items afterwards.
        turning.recreate(); AppDriver.idle(1000)
        assertEquals(listOf("星空 #1", "星空 #2"), names(list(turning.get(), "personal")))
        AppDriver.tap(turning.get(), "系列全览", 600)
        assertEquals(listOf("星空 #1", "星空 #2", "星空 #3"), names(list(turning.get(), "all")))
    }

    @Test
    fun assetDetailSwipesThroughTheSeriesLoadingMoreNearTheEnd() {
        val wid = ownWallet()
        moreTokens(11)
        val contract = contract(wid, 13)
        // the last item of the first page: the detail asks for the next page at once
        val detail = tap(list(contract, "personal"), 9, contract) as DetailActivity
        assertEquals("10/13", title(detail))
        assertEquals("星空 #107", detail.binding.tvAssetName.text.toString().trim())
        val banner = detail.findViewById<BannerViewPager<AssetEntity>>(R.id.layout_banner)
        // The banner already holds all 13 items, which shows the next page came in when the detail
        // opened.
        assertEquals(13, banner.adapter.data.size)
        // Index 12 is the last item; the id set then checks that no item was added twice.
        banner.setCurrentItem(12, false); AppDriver.idle(500)
        assertEquals("13/13", title(detail))
        assertEquals(13, banner.adapter.data.map { it.id }.toSet().size)
        // copy the name, read the overview; the transfer bar is there on the overview only
        val name = detail.binding.tvAssetName
        (name.text as Spanned).getSpans(0, name.text.length, ClickableSpan::class.java).single().onClick(name); AppDriver.idle(100)
        assertEquals("星空 #110", clip())
        assertEquals("已复制到剪切板", toastText())
        // The overview tab lists Section rows in this order.
        assertEquals(listOf("合约地址", "Token ID", "协议"), rvData(detail, 0).map { (it as Section).name })
        assertEquals(View.VISIBLE, detail.binding.layoutBottom.visibility)
        AppDriver.tap(detail, "交易历史", 600)
        assertEquals(View.GONE, detail.binding.layoutBottom.visibility)
        assertEquals(0, rvData(detail, 1).size) // tokens added here have no records
    }

    @Test
    fun tokenDetailOpenedOnHistoryShowsRecordsAndLoadsItsImage() {
        AppDriver.signIn()
        // as a trade record of the home screen opens it
        val token = AppDriver.route("/token/detail?tokenId=1&contractAddress=$c1&blockchainId=1&defaultIndex=1", 1000) as TokenDetailActivity
        // defaultIndex=1 selects the history tab on start.
        assertEquals(1, token.binding.vp.currentItem)
        assertEquals("星空 #1", token.binding.tvAssetName.text.toString().trim())
        val rows = rvData(token, 1).map { it as DealDynamicEntity }
        // The token has a single record, its mint.
        assertEquals(listOf("铸造"), rows.map { it.type })
        val rv = rv(token, 1)
        // the row opens on a tap, showing the hash with its copy icon
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The first tap expands the row, and layout runs again so the copy icon inside is measured
        // and can be tapped.
        AppDriver.tap(row, 100)
        layout(rv)
        AppDriver.tap(row.findViewById(R.id.iv_copy1), 100)
        assertEquals(rows[0].tradeHash, clip())
        // the banner's picture comes from the stand-in through Glide
        val banner = token.binding.layoutBanner
        layout(banner); AppDriver.idle(800)
        // The banner's first child is a ViewGroup holding a RecyclerView; laying that out creates
        // the first page, whose iv_banner receives the picture.
        val iv = ((banner.getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView).let { layout(it); it.getChildAt(0) }.findViewById<ImageView>(R.id.iv_banner)
        AppDriver.idle(800)
        assertTrue(iv.drawable is BitmapDrawable)
    }

    @Test
    fun detailWithoutDataShowsErrorAndUnknownTokenShowsOverviewError() {
        AppDriver.signIn()
        // Routed with no query, the asset detail has no data and shows "数据为空".
        val empty = AppDriver.route("/asset/detail", 600) as DetailActivity
        assertTrue(AppDriver.texts(empty).contains("数据为空"))
        // tokenId 99 matches no token, so the name stays empty and the overview list shows its
        // empty layout.
        val unknown = AppDriver.route("/token/detail?tokenId=99&contractAddress=$c1&blockchainId=1", 600) as TokenDetailActivity
        assertEquals("", unknown.binding.tvAssetName.text.toString())
        // The overview list's empty layout holds exactly one child view.
        assertEquals(1, (rv(unknown, 0).adapter as BaseQuickAdapter<*, *>).emptyLayout!!.childCount)
        // the page leaves its loading state for the error
        assertTrue(AppDriver.texts(unknown).contains("获取数据失败"))
    }

    companion object {
        /**
         * The wallet address passed as walletAddress and given as owner to every token moreTokens
         * adds.
         */
        const val MAIN = "0x1111111111111111111111111111111111111111"

        /** Signs in and imports, through the app's requests, the wallet holding 星空 #1, #2 and 山海 #1; its id. */
        fun ownWallet(): String = runBlocking {
            AppDriver.signIn()
            // single() collects the request flow and waits for its one value.
            ApiRepository().importWallet("1", "", "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "我的钱包").single()
            // The new wallet is the last in StubServer's list, so its id is read under the server
            // lock right after the import.
            val id = synchronized(AppDriver.server) { AppDriver.server.wallets.last()["id"] as String }
            // Asks for import progress three times, one request each.
            repeat(3) { ApiRepository().importProgress(id).single() }
            id
        }

        /** The contract detail of 星空系列 as the home grid opens it. */
        fun contract(wid: String, total: Int = 2) =
            AppDriver.route("/contract/detail?walletId=$wid&contractId=c1&walletAddress=$MAIN&totalCount=$total", 1000) as ContractDetailActivity

        /**
         * Selects the FragmentContractList whose type is "personal" or "all" and returns its
         * rv_series list.
         */
        fun list(a: Activity, type: String): RecyclerView =
            (a as ContractDetailActivity).supportFragmentManager.fragments.filterIsInstance<FragmentContractList>()
                .first { it.type == type }.requireView().findViewById(R.id.rv_series)

        /**
         * Measures and lays out at exactly 1000 by 4000 px, so view holders exist for
         * findViewHolderForAdapterPosition and taps.
         */
        fun layout(v: View) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1000, 4000)
        }

        /** Taps the item at [pos] and follows to the screen it opens. */
        fun tap(rv: RecyclerView, pos: Int, from: Activity): Activity {
            layout(rv)
            AppDriver.tap(rv.findViewHolderForAdapterPosition(pos)!!.itemView)
            return AppDriver.follow(from, 1000)
        }

        /**
         * Reads the adapter's data rather than the views, so items off screen are counted too.
         */
        fun names(rv: RecyclerView) = (rv.adapter as BaseQuickAdapter<*, *>).data.map { (it as AssetEntity).tokenName }

        fun title(a: Activity) = a.findViewById<TextView>(R.id.tv_title).text.toString()

        /** The list of the detail's tab [tab]: 0 overview, 1 history. */
        fun rv(a: Activity, tab: Int): RecyclerView = (a as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filter { it.javaClass.simpleName == if (tab == 0) "DetailDescFragment" else "DetailHistoryFragment" }
            .single().requireView().findViewById<RecyclerView>(R.id.rv).also { layout(it) }

        fun rvData(a: Activity, tab: Int) = (rv(a, tab).adapter as BaseQuickAdapter<*, *>).data

        /**
         * Throws if nothing was copied, since primaryClip is asserted non-null.
         */
        fun clip(): String = (AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

        /**
         * Adds n tokens to c1 under the server lock: ids x0 upward, token ids and names from 100,
         * all owned by MAIN with mintAt 0.
         */
        fun moreTokens(n: Int) = synchronized(AppDriver.server) {
            repeat(n) { i ->
                AppDriver.server.tokens.add(linkedMapOf("id" to "x$i", "contractId" to "c1", "tokenId" to "${100 + i}", "name" to "星空 #${100 + i}",
                    "owner" to MAIN, "imageUrl" to "${AppDriver.server.baseUrl}/img/2.png", "mintAt" to 0L))
            }
        }
    }
}
