/*
 * Robolectric tests that drive the wallet home screen through AppDriver against a StubServer that
 * is reset before each test. Each test seeds wallets, contracts, tokens or trades into the
 * server's lists while holding the server's lock, opens /home/wallet, and checks texts, views,
 * adapter data and the intents the screen starts. Helpers find a wallet tab's child fragment by
 * its wallet id argument, and they force a RecyclerView layout so that its rows exist. Navigation
 * is read from Robolectric's queue of started activities, and each read removes the intent it
 * returns, so a tap is followed by at most one read.
 */
package com.dalrora.wallet.home

import com.dalrora.wallet.links.toastText
import android.Manifest
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.bertsir.zbar.QrManager
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.R
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.ui.home.fragment.WalletFragment
import com.dalrora.wallet.ui.home.fragment.asset.AssetFragment
import com.dalrora.wallet.ui.home.fragment.dealDynamic.DealDynamicFragment
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.SyncView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The home screen, its wallet tabs, asset grids, trade records, buttons and scan. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * The stub server shared with AppDriver; its lists are mutated only inside
     * synchronized(server) blocks, so seeding does not race the server's own threads.
     */
    private val server = AppDriver.server
    /**
     * The address that seeded tokens and trades point at, so that they belong to the main wallet.
     */
    private val main = "0x1111111111111111111111111111111111111111"

    /**
     * The camera permission is granted up front so that the scan button can open the scanner; the
     * last test revokes it to check the permission request.
     */
    @Before fun setUp() { StubServer.reset(); shadowOf(AppDriver.app).grantPermissions(Manifest.permission.CAMERA) }
    /**
     * Signs out after every test and lets pending work run, so no session carries into the next
     * test.
     */
    @After fun tearDown() { DcUserManager.logoff(); AppDriver.idle(50) }

    /**
     * Routes to the home screen and casts the result, so a different screen at that path fails
     * with a ClassCastException.
     */
    private fun home() = AppDriver.route("/home/wallet") as WalletHomeActivity
    /**
     * Takes the next started intent off the queue and returns its URI path, or the whole data
     * string when there is no path; it returns null when nothing was started.
     */
    private fun nextRoute(): String? = shadowOf(AppDriver.app).nextStartedActivity?.let { it.data?.path ?: it.dataString }

    /**
     * Picks the WalletFragment whose "WalletFragmentWalletId" argument equals id ("all" for the 全部
     * tab, or a wallet id such as "w-主钱包"), then the first child fragment of type T; either
     * first() throws NoSuchElementException if the tab or child is not there yet.
     */
    private inline fun <reified T : Fragment> child(parent: FragmentActivity, id: String?): T {
        val wallet = parent.supportFragmentManager.fragments.filterIsInstance<WalletFragment>()
            .first { it.arguments?.getString("WalletFragmentWalletId") == id }
        return wallet.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * Measures and lays out the list at exactly 1000x4000 px before returning its adapter, so rows
     * are bound and findViewHolderForAdapterPosition finds them.
     */
    private fun adapter(f: Fragment): LoadMoreBinderAdapter {
        val rv = f.requireView().findViewById<RecyclerView>(R.id.rv)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 4000)
        return rv.adapter as LoadMoreBinderAdapter
    }

    /**
     * Appends an imported wallet owned by uid and returns its id, which is "w-" plus the name (for
     * example "w-主钱包"); status defaults to "success", and the import test passes "failed".
     */
    private fun wallet(uid: String?, chain: String, name: String, address: String, status: String = "success") = synchronized(server) {
        server.wallets.add(linkedMapOf("id" to "w-$name", "userId" to uid, "blockchainId" to chain, "walletName" to name,
            "walletAddress" to address, "updatePush" to false, "type" to "import", "status" to status, "step" to 0, "createdAt" to 0L))
        "w-$name"
    }

    @Test
    fun homeShowsWalletTabsHeaderBadgeBannerAndRefreshes() {
        val u = AppDriver.signIn()
        wallet(u.userId, "1", "主钱包", main)
        wallet(u.userId, "2", "副钱包", "0x3333333333333333333333333333333333333333")
        val home = home()
        val texts = AppDriver.texts(home)
        // "all" first, then the user's wallets; the header counts; two unread messages on the badge
        assertEquals(listOf("全部", "主钱包", "副钱包"), texts.filter { it in listOf("全部", "主钱包", "副钱包") })
        // The header reads 2 addresses for the two seeded wallets; the two counts of 4 come from
        // what the stub server already holds.
        with(home.vb.cardWalletState) { assertEquals(listOf("2", "4", "4"), listOf(tvAddressCount.text, tvAssetCount.text, tvDealCount.text).map { it.toString() }) }
        assertEquals("2", home.vb.tvTip.text.toString())
        assertEquals(View.VISIBLE, home.vb.layerBanner.visibility)
        // the banner opens its page in the in-app browser
        AppDriver.tap((home.vb.banner.getChildAt(0) as android.view.ViewGroup).getChildAt(0))
        // The banner does not open the page itself: the started intent carries the target page in
        // its url query parameter.
        assertEquals("https://h5.wallet.example/news", shadowOf(AppDriver.app).nextStartedActivity.data!!.getQueryParameter("url"))
        // pull to refresh reloads: a wallet added meanwhile gets its tab
        wallet(u.userId, "1", "新钱包", "0x2222222222222222222222222222222222222222")
        // autoRefresh(0) starts the pull-to-refresh at once; the idle lets the reload finish,
        // after which the address count rises from 2 to 3.
        home.vb.smRefresh.autoRefresh(0); AppDriver.idle(1500)
        assertTrue(AppDriver.texts(home).contains("新钱包"))
        assertEquals("3", home.vb.cardWalletState.tvAddressCount.text.toString())
    }

    @Test
    fun placeholdersForSignedOutAndWithoutWallets() {
        var home = home()
        // With no one signed in, the sign-in placeholder covers the content and the card's name
        // reads 请登录.
        assertEquals(View.VISIBLE, home.vb.layerUnLogin.root.visibility)
        assertEquals("请登录", home.vb.cardWalletState.tvName.text.toString())
        AppDriver.tap(home, "去登录", 400)
        assertEquals("/login", nextRoute())
        AppDriver.signIn()
        home = home()
        // Signed in but with no wallets, the sign-in layer hides and the no-wallet layer shows in
        // its place.
        assertEquals(View.GONE, home.vb.layerUnLogin.root.visibility)
        assertEquals(View.VISIBLE, home.vb.layerNoWallet.root.visibility)
        AppDriver.tap(home, "添加钱包", 400)
        assertEquals("/walletManage", nextRoute())
    }

    @Test
    fun assetGridLoadsPageAfterPageAndOpensTheSeries() {
        val u = AppDriver.signIn()
        synchronized(server) {
            for (i in 10..20) {
                server.contracts.add(linkedMapOf("id" to "c$i", "blockchainId" to "1", "name" to "系列$i", "contractAddress" to "0xc0ffee00000000000000000000000000000000$i",
                    "type" to "ERC721", "website" to "https://h5.wallet.example/c$i", "imageUrl" to "${server.baseUrl}/img/1.png"))
                server.tokens.add(linkedMapOf("id" to "t$i", "contractId" to "c$i", "tokenId" to "$i", "name" to "藏品 #$i", "owner" to main,
                    "imageUrl" to "${server.baseUrl}/img/2.png", "mintAt" to 0L))
            }
        }
        val id = wallet(u.userId, "1", "主钱包", main)
        val home = home()
        val all = adapter(child<AssetFragment>(home, "all"))
        // The first page holds 10 of the items.
        assertEquals(10, all.data.size)
        // loadMoreToLoading asks the adapter for the next page as if the list had been scrolled to
        // its end.
        all.loadMoreModule.loadMoreToLoading(); AppDriver.idle(800)
        // 2 own series + 11 added, on two pages
        assertEquals(13, adapter(child<AssetFragment>(home, "all")).data.filterIsInstance<AssetEntity>().map { it.contract?.id }.toSet().size)
        // the wallet's own tab loads its grid when it is shown
        AppDriver.tap(home, "主钱包", 800)
        val own = adapter(child<AssetFragment>(home, id))
        // The own tab's first item is a series from the stub server's own data, not one seeded
        // above.
        assertEquals("星空系列", (own.data[0] as AssetEntity).contract?.name)
        AppDriver.tap(own.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val open = shadowOf(AppDriver.app).nextStartedActivity.data!!
        assertEquals("/contract/detail", open.path)
        // Opening a series passes the owning wallet's address along with the detail route.
        assertEquals(main, open.getQueryParameter("walletAddress"))
    }

    @Test
    fun importingWalletShowsProgressAndAFailedImportIsRetried() {
        val u = AppDriver.signIn()
        val id = wallet(u.userId, "1", "导入钱包", main, status = "failed")
        val home = home()
        AppDriver.tap(home, "导入钱包", 1200)
        val asset = child<AssetFragment>(home, id)
        // A failed import leaves the grid empty, and its empty layout's first child is the
        // SyncView that shows import state.
        val sync = adapter(asset).emptyLayout!!.getChildAt(0) as SyncView
        AppDriver.idle(300)
        assertEquals("钱包数据导入失败", sync.binding.tvDesc.text.toString())
        assertEquals("重新导入", sync.binding.tvBtn.text.toString())
        // Tapping 重新导入 moves the view to the 导入中 state before the server finishes.
        AppDriver.tap(home, "重新导入", 700)
        assertTrue(sync.binding.tvDesc.text.startsWith("导入中"))
        AppDriver.idle(2000)
        // done: the server holds it as imported and the grid shows its series
        assertEquals("success", synchronized(server) { server.wallets.first { it["id"] == id }["status"] })
        // After the retry, the grid shows the wallet's two series.
        assertEquals(2, adapter(asset).data.filterIsInstance<AssetEntity>().size)
    }

    @Test
    fun tradeRecordsListPageAfterPageAndOpenTheToken() {
        val u = AppDriver.signIn()
        val id = wallet(u.userId, "1", "主钱包", main)
        synchronized(server) {
            // Nine transfers from another address into main, with createdAt values 1 to 9, so they
            // are told apart by time.
            repeat(9) { server.trades.add(linkedMapOf("id" to "rx$it", "kind" to "transfer", "tokenRef" to "t1", "from" to "0x2222222222222222222222222222222222222222",
                "to" to main, "tradeHash" to "0xhash$it", "createdAt" to 1L + it)) }
        }
        val home = home()
        AppDriver.tap(home, "主钱包", 600)
        AppDriver.tap(home, "交易动态", 1000)
        val deals = adapter(child<DealDynamicFragment>(home, id))
        // The first page holds 10 of the records.
        assertEquals(10, deals.data.size)
        deals.loadMoreModule.loadMoreToLoading(); AppDriver.idle(800)
        val rows = adapter(child<DealDynamicFragment>(home, id)).data.filterIsInstance<DealDynamicEntity>()
        // The second page brings the total to 12, which is three records besides the nine added
        // here.
        assertEquals(12, rows.size)
        assertEquals("转入", rows[0].type)
        AppDriver.tap(deals.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        val open = shadowOf(AppDriver.app).nextStartedActivity.data!!
        assertEquals("/token/detail", open.path)
        // The detail route carries tokenId, blockchainId and defaultIndex, each "1" for this row.
        assertEquals(listOf("1", "1", "1"), listOf("tokenId", "blockchainId", "defaultIndex").map { open.getQueryParameter(it) })
    }

    @Test
    fun backOnceShowsTheToastAndTwiceLeavesTheApp() {
        val home = home()
        // The first back press shows a toast and starts nothing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); AppDriver.idle(100)
        assertEquals("再按一返回键退出iNF", toastText())
        assertEquals(null, shadowOf(AppDriver.app).nextStartedActivity)
        home.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The second press starts an intent in the home category, which leaves the app for the
        // launcher.
        assertTrue(shadowOf(home).nextStartedActivity.hasCategory(android.content.Intent.CATEGORY_HOME))
    }

    @Test
    fun homeButtonsOpenSortProfileMessagesAndWalletManagement() {
        var home = home()
        // signed out, the header buttons lead to login
        AppDriver.tap(home.vb.ivProfile, 400); assertEquals("/login", nextRoute())
        AppDriver.signIn()
        home = home()
        // Each pair is a header button and the route that tapping it must start; nextRoute
        // consumes one intent per tap.
        listOf(home.vb.ivMoreAccount to "/walletSort", home.vb.ivProfile to "/profile", home.vb.ivMsg to "/message/list")
            .forEach { (v, path) -> AppDriver.tap(v, 400); assertEquals(path, nextRoute()) }
        // the wallet card's rows, by their words
        listOf("管理钱包" to "/walletManage", "钱包地址" to "/walletManage", "最近交易" to "/message/list")
            .forEach { (word, path) -> AppDriver.tap(home, word, 400); assertEquals(path, nextRoute()) }
    }

    @Test
    fun scanRoutesAuthorisationLinksIntoTheAuthorisationFlow() {
        AppDriver.signIn()
        val home = home()
        // The next scan returns this text without the camera being used.
        QrManager.getInstance().setNextResult("https://app.scanhost.example/app/oauth?requestId=req9")
        AppDriver.tap(home.vb.ivSys, 400)
        val proxy = shadowOf(AppDriver.app).nextStartedActivity
        assertEquals("com.dalrora.wallet.proxy.UrlProxyActivity", proxy.component!!.className)
        assertEquals("inf://app/oauth?requestId=req9&isScannedQrCode=true", proxy.dataString)
        // other codes are not routed
        QrManager.getInstance().setNextResult("hello")
        Thread.sleep(1000); AppDriver.tap(home.vb.ivSys, 400)
        // Plain text from a scan starts no activity.
        assertEquals(null, shadowOf(AppDriver.app).nextStartedActivity)
        // without the camera permission, the scan asks for it
        shadowOf(AppDriver.app).denyPermissions(Manifest.permission.CAMERA)
        Thread.sleep(1000); AppDriver.tap(home.vb.ivSys, 400)
        // With the permission denied, tapping scan records a request that includes CAMERA.
        assertTrue(Manifest.permission.CAMERA in shadowOf(home as Activity).lastRequestedPermission.requestedPermissions)
    }
}
