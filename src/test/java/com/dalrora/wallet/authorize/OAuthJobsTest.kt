package com.dalrora.wallet.authorize

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.TextView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.helper.AuthManager
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.AuthorizeEntity
import com.dalrora.wallet.model.entity.TransferAssetEntity
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.authorized.infomation.AuthorizedInfoActivity
import com.dalrora.wallet.ui.authorized.manage.AuthorizeManageActivity
import com.dalrora.wallet.ui.authorized.trans.AssetTransActivity
import com.dalrora.wallet.ui.authorized.wallet.AccountAuthorizeActivity
import com.dalrora.wallet.ui.dialog.AssetStartTransformDialog
import com.dalrora.wallet.ui.dialog.TransformHelper
import com.dalrora.wallet.ui.login.LoginActivity
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Another app's inf://app/oauth link, through the proxy activity to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class OAuthJobsTest {

    /**
     * The getter reads AppDriver.server on each access.
     */
    private val server get() = AppDriver.server
    private val holder = "0x1111111111111111111111111111111111111111"
    private val receiver = "0x2222222222222222222222222222222222222222"

    @Before
    fun setUp() {
        StubServer.reset()
    }

    @After
    fun tearDown() {
        AuthManager.clear()
        TransformHelper.clear()
        DcUserManager.userInfo = null
    }

    /** Hands [link] to the proxy activity as another app sends it; the screen the app ends on. */
    private fun open(link: String): Activity =
        AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(AppDriver.app, UrlProxyActivity::class.java)
            .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.demo.caller")))

    private fun request(id: String) = synchronized(server) { server.requests[id]!! }

    private fun requestId(scope: String, redirect: String? = null) =
        runBlocking { ApiRepository().getRequestId("demoapp", "1", scope, redirect, "s1").requestId!! }

    /** Imports the wallet that holds tokens t1, t2 and t4, and waits until its import is done. */
    private fun importHolder(): String = runBlocking {
        val repo = ApiRepository()
        repo.importWallet("1", null, "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318", "藏品钱包").single()
        val id = repo.fetchAccountList("1").single().first().id!!
        // Progress is polled three times, and the helper relies on the import being complete after
        // the third poll.
        repeat(3) { repo.importProgress(id).single() }
        id
    }

    private fun transferRequest(from: String = holder): String = runBlocking {
        // Builds a transfer of ERC721 token t1, amount 1, from the from address to receiver, and
        // returns the new request's id.
        ApiRepository().testOutAsset("demoapp", "1", TransferAssetEntity("1", "0xc0ffee0000000000000000000000000000000001", "1",
            "ERC721", 1, receiver, "藏品钱包", from, "星空 #1", null, "t1")).single().requestId!!
    }

    /**
     * Each call pops the next recorded start, so repeated calls return different intents and then
     * null.
     */
    private fun started(): Intent? = shadowOf(AppDriver.app).nextStartedActivity

    private fun toastText(): String? =
        (ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message) ?: ShadowToast.getLatestToast()?.view as? TextView)
            ?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

    @Test
    fun signedOutLinkOpensLoginInAuthoriseMode() {
        val id = requestId("baseInfo")
        // When nobody is signed in, the link opens login in authorise mode with type oauth, and
        // AuthManager keeps the request id.
        val login = open("inf://app/oauth?requestId=$id") as LoginActivity
        assertTrue(login.viewModel.isAuthorize)
        assertEquals("oauth", login.viewModel.authorizedType)
        assertEquals(id, AuthManager.requestId)
    }

    @Test
    fun unknownRequestIdToastsAndFinishes() {
        AppDriver.signIn()
        val proxy = open("inf://app/oauth?requestId=req-none")
        assertTrue(proxy is UrlProxyActivity && proxy.isFinishing)
        assertEquals("授权请求不存在", toastText())
        // a link that names no request and no app is refused as well
        val bare = open("inf://app/oauth")
        assertTrue(bare is UrlProxyActivity && bare.isFinishing)
        assertEquals("加载失败", toastText())
    }

    @Test
    fun otherMobileAsksToSignInAgain() {
        AppDriver.signIn()
        val id = requestId("baseInfo")
        // Giving the request a phone number other than the signed-in mobile triggers the
        // account-mismatch dialog.
        synchronized(server) { request(id)["phone_number"] = "13900000001" }
        val proxy = open("inf://app/oauth?requestId=$id")
        assertTrue(AppDriver.texts(proxy).contains("当前登录账户与第三方账户不一致，是否使用第三方账户重新登录?"))
        // confirming signs out and opens /login for the third party's mobile
        AppDriver.tap(proxy, "确定")
        val login = started()!!
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("13900000001", login.data!!.getQueryParameter("mobile"))
        // Confirming signs out before login opens with the third party's mobile in its link.
        assertFalse(DcUserManager.hasLogin)
    }

    @Test
    fun allowingRecordsTheAuthorisationAndReturns() {
        AppDriver.signIn()
        // Creating the wallet here gives the w1 that the recorded authorisation must name.
        runBlocking { ApiRepository().createWallet("1", "主钱包").single() }
        val screen = open("inf://app/oauth?appid=demoapp&chain_id=1&scope=baseInfo&state=s1") as AccountAuthorizeActivity
        assertTrue(AppDriver.texts(screen).containsAll(listOf("主钱包", "示例应用申请", "Ethereum 钱包授权", "获取您的区块链账户地址")))
        AppDriver.tap(screen, "允许")
        val auth = synchronized(server) { server.auths.single() }
        assertEquals("w1", auth["walletId"])
        assertEquals("com.demo.caller", auth["packageName"])
        assertEquals("授权成功", toastText())
        assertEquals("demoapp://oauth", started()!!.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun denyingTellsTheServerAndABlockedWalletOffersReimport() {
        AppDriver.signIn()
        runBlocking { ApiRepository().createWallet("1", "主钱包").single() }
        val denied = open("inf://app/oauth?appid=demoapp&chain_id=1&scope=baseInfo&redirect_uri=https%3A%2F%2Fdemo.example%2Fcb") as AccountAuthorizeActivity
        AppDriver.tap(denied, "拒绝")
        assertEquals("denied", server.requests.values.single()["status"])
        // back through the redirect stored from the link, opened by the router
        val back = started()!!
        assertEquals("com.dalrora.wallet.web.WebActivity", back.component!!.className)
        assertEquals("https://demo.example/cb", back.data!!.getQueryParameter("url"))
        assertTrue(denied.isFinishing)
        // the wallet bound to this app earlier is now blocked
        synchronized(server) {
            server.auths += mutableMapOf<String, Any>("id" to "a9", "userId" to "u1", "appid" to "demoapp", "walletId" to "w1", "blockchainId" to "1")
            server.wallets[0]["blocked"] = true
        }
        // Once the bound wallet is blocked, the screen offers re-import instead of allowing, and
        // it lists no chains.
        val blocked = open("inf://app/oauth?requestId=${requestId("baseInfo")}") as AccountAuthorizeActivity
        assertEquals("重新导入", blocked.vb.tvConfirm.text)
        assertEquals(0, blocked.vb.rvChains.adapter!!.itemCount)
        AppDriver.tap(blocked, "重新导入")
        assertEquals("com.dalrora.wallet.ui.wallet.importWallet.ImportWalletActivity", started()!!.component!!.className)
    }

    @Test
    fun identityAfterNameAndIdNumberNotifiesTheServer() {
        AppDriver.signIn()
        val info = open("inf://app/oauth?appid=demoapp&chain_id=1&scope=identity&redirect_uri=demoapp%3A%2F%2Fdone") as AuthorizedInfoActivity
        // Confirm stays disabled until the name and id number fields are both filled.
        assertFalse(info.binding.btnConfirm.isEnabled)
        info.binding.edtUsername.setText("张三")
        info.binding.edtIdentityNumber.setText("110101199001011234")
        AppDriver.tap(info, "确认")
        val user = synchronized(server) { server.users["u1"]!! }
        assertEquals(true, user["authentication"])
        // The identity scope marks the user authenticated and the request identified, then opens
        // the decoded redirect.
        assertEquals("identified", server.requests.values.single()["status"])
        assertEquals("demoapp://done", started()!!.dataString)
    }

    @Test
    fun wrongIdNumberIsRefused() {
        AppDriver.signIn()
        val info = open("inf://app/oauth?appid=demoapp&chain_id=1&scope=identity") as AuthorizedInfoActivity
        info.binding.edtUsername.setText("张三")
        info.binding.edtIdentityNumber.setText("12345")
        AppDriver.tap(info, "确认")
        assertEquals("身份证号格式错误", toastText())
        // A refused id number leaves the request in its created state, and the screen stays open.
        assertEquals("created", server.requests.values.single()["status"])
        assertFalse(info.isFinishing)
    }

    @Test
    fun confirmingRunsTheTransferToTheThirdPartysAddress() {
        AppDriver.signIn()
        importHolder()
        val screen = open("inf://app/oauth?requestId=${transferRequest()}") as AssetTransActivity
        assertTrue(AppDriver.texts(screen).containsAll(listOf("示例应用申请", "星空 #1", receiver)))
        AppDriver.tap(screen, "确认")
        // The dialog is found by its tag so that its code field can be filled with the code the
        // server last issued.
        val start = screen.supportFragmentManager.findFragmentByTag("AssetStartTransformDialog") as AssetStartTransformDialog
        AppDriver.tap(screen, "获取验证码")
        start.viewBinding.edtInputWord.setText(StubServer.lastSmsCode("13800138000"))
        AppDriver.tap(screen, "下一步")
        // Two and a half seconds let the transfer complete, after which the server lists receiver
        // as the owner of t1.
        AppDriver.tap(screen, "确认转出", 2500)
        val t1 = synchronized(server) { server.tokens.first { it["id"] == "t1" } }
        assertEquals(receiver, t1["owner"])
    }

    @Test
    fun refusingTellsTheServerAndAForeignWalletShowsTheErrorDialog() {
        AppDriver.signIn()
        importHolder()
        val id = transferRequest()
        val screen = open("inf://app/oauth?requestId=$id") as AssetTransActivity
        AppDriver.tap(screen, "拒绝")
        assertEquals("denied", request(id)["status"])
        assertTrue(screen.isFinishing)
        // a request for a wallet that is not the user's
        val proxy = open("inf://app/oauth?requestId=${transferRequest(receiver)}")
        assertTrue(AppDriver.texts(proxy).contains("钱包信息有误，请核对后重试"))
        AppDriver.tap(proxy, "确定")
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun authorisationsArePagedAndDeleted() {
        AppDriver.signIn()
        runBlocking { ApiRepository().createWallet("1", "主钱包").single() }
        synchronized(server) {
            // Eleven authorisations fill one page of ten plus one more, and scrolling to the end
            // loads the eleventh.
            repeat(11) { server.auths += mutableMapOf<String, Any>("id" to "a$it", "userId" to "u1", "appid" to "demoapp", "walletId" to "w1", "blockchainId" to "1") }
        }
        val screen = AppDriver.route("/authorize/wallet") as AuthorizeManageActivity
        val rv = screen.vb.rv
        fun shown() = (rv.adapter as BaseBinderAdapter).data.filterIsInstance<AuthorizeEntity>()
        assertEquals(10, shown().size)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        AppDriver.idle(1000)
        assertEquals(11, shown().size)
        rv.scrollToPosition(0)
        AppDriver.idle()
        // Cancelling the first row deletes a0 on the server, and the reloaded list shows the ten
        // that remain.
        AppDriver.tap(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(com.dalrora.wallet.R.id.tv_cancel))
        assertEquals(10, server.auths.size)
        assertFalse(server.auths.any { it["id"] == "a0" })
        AppDriver.idle(1000)
        assertEquals(10, shown().size)
    }

    @Test
    fun certifiedIdentityReturnsToTheCallingPackage() {
        // Registers a launcher activity for the caller's package, so the android-app redirect can
        // resolve to it.
        val caller = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.demo.caller"; name = "com.demo.caller.Main" } }
        shadowOf(AppDriver.app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.demo.caller"), caller)
        AppDriver.signIn()
        // The user is already certified on the server and locally, so the identity request is
        // answered without the form.
        synchronized(server) { server.users["u1"]!!["authentication"] = true }
        DcUserManager.userInfo = DcUserManager.userInfo!!.copy(authentication = true)
        // The proxy is built directly rather than through AppDriver.launch, so its started intents
        // are not consumed by follow and started() below can read them.
        val proxy = Robolectric.buildActivity(UrlProxyActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("inf://app/oauth?appid=demoapp&chain_id=1&scope=identity&redirect_uri=android-app%3A%2F%2Fcom.demo.caller"))).setup().get()
        AppDriver.idle(1500)
        assertEquals("identified", server.requests.values.single()["status"])
        assertEquals("com.demo.caller", started()!!.component!!.packageName)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun testOutAssetGetsATransferRequestId() {
        AppDriver.signIn()
        val id = transferRequest()
        assertEquals("transfer", request(id)["type"])
        assertEquals("t1", (request(id)["transferData"] as Map<*, *>)["tradeTokenId"])
        // An unknown appid makes testOutAsset fail with a DcException carrying code 404.
        val refused = runCatching { runBlocking { ApiRepository().testOutAsset("nobody", "1", TransferAssetEntity("1", null, "1", null, 1, receiver, null, holder, null, null, "t1")).single() } }
        assertEquals(404, (refused.exceptionOrNull() as DcException).code)
    }
}
