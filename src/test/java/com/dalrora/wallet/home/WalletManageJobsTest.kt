/*
 * Robolectric tests for the wallet management screens: the list and its push switch, the
 * per-wallet action sheet (copy, rename, export, delete), the add menus, drag sorting and the
 * wallet hint page. setUp resets the StubServer and signs in, keeping the mobile number so SMS
 * codes can be read back from the server. Wallets are seeded into the server's list under its lock
 * with a private key and mnemonic, and results are checked both on screen and in the server's
 * stored wallet maps. Helpers lay lists out so rows exist, find a row by its visible label, and
 * open the row's action sheet, which the export and delete flows build on.
 */
package com.dalrora.wallet.home

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.R
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.ui.dialog.ConfirmDeleteWalletDialog
import com.dalrora.wallet.ui.dialog.ManageWalletDialog
import com.dalrora.wallet.ui.dialog.OutputVerifyDialog
import com.dalrora.wallet.ui.home.WalletHomeActivity
import com.dalrora.wallet.ui.wallet.sort.SortWalletActivity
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

/** Wallet management, its action sheet, export, delete, add (create/import/follow), sort and the hint. */
@RunWith(RobolectricTestRunner::class)
class WalletManageJobsTest {
    private val server = AppDriver.server
    /**
     * The private key stored on every seeded wallet; the export test expects exactly this string
     * back, and the import test submits it.
     */
    private val key = "0x4c0883a69102937d6231471b5dbb6204fe5129617082792ae468d01a3f362318"
    /**
     * Set in setUp from the signed-in user, and used to read back the last SMS code the server
     * sent.
     */
    private lateinit var mobile: String

    @Before fun setUp() { StubServer.reset(); mobile = AppDriver.signIn().mobile!! }
    @After fun tearDown() { DcUserManager.logoff(); AppDriver.idle(50) }

    /**
     * Assigns the wallet to the first user the server holds, which after the reset and sign-in is
     * the signed-in user; it returns the id "w-" plus the name.
     */
    private fun wallet(name: String, chain: String = "1", address: String = "0x1111111111111111111111111111111111111111") = synchronized(server) {
        val uid = server.users.values.first()["id"]
        server.wallets.add(linkedMapOf("id" to "w-$name", "userId" to uid, "blockchainId" to chain, "walletName" to name, "walletAddress" to address,
            "updatePush" to false, "type" to "import", "status" to "success", "step" to 0, "createdAt" to 0L, "privateKey" to key, "mnemonic" to "apple brave cloud"))
        "w-$name"
    }
    /**
     * Returns null once the server no longer holds the wallet, which the delete test relies on.
     */
    private fun stored(id: String) = synchronized(server) { server.wallets.firstOrNull { it["id"] == id } }
    /**
     * Names in the server's list order, which is the order the sort test checks.
     */
    private fun names() = synchronized(server) { server.wallets.map { it["walletName"] } }

    /** Types into [field] as a person does: only a field that is shown can be typed into. */
    private fun type(field: EditText, text: String) { AppDriver.tap(field, 0); field.setText(text) }
    /**
     * Forces an exact 1000x4000 px layout so the list binds its rows before they are searched or
     * tapped.
     */
    private fun laidOut(rv: RecyclerView): RecyclerView {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1000, 4000)
        return rv
    }
    /**
     * Searches depth first for the first TextView whose whole text equals text; hidden views are
     * searched too.
     */
    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
    /**
     * Opens /walletManage and lays out its list, so the rows can be found right away.
     */
    private fun manage(): FragmentActivity = (AppDriver.route("/walletManage") as FragmentActivity).also { laidOut(it.findViewById(R.id.rv)); AppDriver.idle(100) }
    /** The account row of [name] on the management list. */
    private fun row(activity: Activity, name: String): View {
        val rv = laidOut(activity.findViewById(R.id.rv))
        var v = find(rv, name)!!
        while ((v.parent as View).id != R.id.ll_content) v = v.parent as View
        return v
    }
    /**
     * Returns the first fragment of type T in the activity's manager, throwing if that dialog is
     * not open.
     */
    private inline fun <reified T : DialogFragment> dialog(a: FragmentActivity) = a.supportFragmentManager.fragments.filterIsInstance<T>().first()
    /**
     * Opens the row's action sheet through its more button and returns the sheet; the export and
     * delete flows continue from it.
     */
    private fun sheet(a: FragmentActivity, name: String): ManageWalletDialog { AppDriver.tap(row(a, name).findViewById(R.id.iv_more), 500); return dialog(a) }

    @Test
    fun managementListsWalletsByChainAndKeepsThePushSwitchOnTheServer() {
        val id = wallet("主钱包"); wallet("副钱包", "2", "0x3333333333333333333333333333333333333333")
        val a = manage()
        assertTrue(AppDriver.texts(a).containsAll(listOf("Ethereum", "Polygon", "主钱包", "副钱包")))
        // The first tap turns push on and the server stores true; the second tap, below, turns it
        // back to false.
        AppDriver.tap(row(a, "主钱包").findViewById(R.id.layer_switch_push), 1000)
        assertEquals(true, stored(id)!!["updatePush"])
        AppDriver.tap(row(a, "主钱包").findViewById(R.id.layer_switch_push), 500)
        assertEquals(false, stored(id)!!["updatePush"])
    }

    @Test
    fun actionSheetCopiesTheAddressAndRenames() {
        val id = wallet("主钱包")
        val a = manage()
        var s = sheet(a, "主钱包")
        val code = s.viewBinding.tvCode
        (code.text as Spanned).getSpans(0, code.text.length, ClickableSpan::class.java).first().onClick(code); AppDriver.idle(200)
        val clip = AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("0x1111111111111111111111111111111111111111", clip.primaryClip!!.getItemAt(0).text.toString())
        AppDriver.tap(a, "修改备注", 0)
        // follow returns the screen that the last tap started.
        val edit = AppDriver.follow(a)
        // an empty remark is refused by the server: the name stays and the screen stays open
        type(edit.findViewById(R.id.edt_mark_name), " ")
        AppDriver.tap(edit, "确定", 1000)
        assertEquals("主钱包", stored(id)!!["walletName"])
        type(edit.findViewById(R.id.edt_mark_name), "收藏钱包")
        AppDriver.tap(edit, "确定", 500)
        assertEquals("收藏钱包", stored(id)!!["walletName"])
        assertTrue(edit.isFinishing)
        assertTrue(AppDriver.texts(a).contains("收藏钱包"))
    }

    @Test
    fun exportShowsTheSecretAfterTheSmsCodeAndLongPressCopiesIt() {
        wallet("主钱包")
        val a = manage()
        sheet(a, "主钱包"); AppDriver.tap(a, "导出私钥", 500)
        val verify = dialog<OutputVerifyDialog>(a)
        AppDriver.tap(a, "获取验证码", 500)
        // a wrong code is refused with the server's message
        type(verify.viewBinding.editTextPhone, "000000".takeIf { it != StubServer.lastSmsCode(mobile) } ?: "111111")
        AppDriver.tap(a, "下一步", 1000)
        assertEquals("验证码错误", toastText())
        // The code is read from the server for the signed-in number.
        type(verify.viewBinding.editTextPhone, StubServer.lastSmsCode(mobile))
        AppDriver.tap(a, "下一步", 0)
        val out = AppDriver.follow(a)
        val content = out.findViewById<TextView>(R.id.tv_content)
        assertEquals(key, content.text.toString())
        // A long press copies the shown secret to the clipboard.
        content.performLongClick(); AppDriver.idle(200)
        val clip = AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(key, clip.primaryClip!!.getItemAt(0).text.toString())
        // the words, likewise
        sheet(a, "主钱包"); AppDriver.tap(a, "导出助记词", 500)
        val words = dialog<OutputVerifyDialog>(a)
        AppDriver.tap(a, "获取验证码", 500)
        type(words.viewBinding.editTextPhone, StubServer.lastSmsCode(mobile))
        AppDriver.tap(a, "下一步", 0)
        assertEquals("apple brave cloud", AppDriver.follow(a).findViewById<TextView>(R.id.tv_content).text.toString())
        // the screen turns while the code is asked for: the dialog, whose action is gone, closes
        val turning = Robolectric.buildActivity(a.javaClass, a.intent).setup()
        AppDriver.idle(500); laidOut(turning.get().findViewById(R.id.rv))
        // Opens the SMS dialog on the copy just before recreate, so the dialog is open when the
        // screen is rebuilt.
        sheet(turning.get(), "主钱包"); AppDriver.tap(turning.get(), "导出私钥", 500)
        turning.recreate(); AppDriver.idle()
        assertTrue(turning.get().supportFragmentManager.fragments.none { it is OutputVerifyDialog })
    }

    @Test
    fun deletingAfterTheSmsCodeRemovesTheWallet() {
        val id = wallet("主钱包"); wallet("副钱包")
        val a = manage()
        sheet(a, "主钱包"); AppDriver.tap(a, "删除钱包", 500)
        val d = dialog<ConfirmDeleteWalletDialog>(a)
        AppDriver.tap(a, "获取验证码", 500)
        // "12" is rejected in the app with 请输入正确的验证码.
        type(d.viewBinding.edtInputWord, "12")
        AppDriver.tap(a, "确认删除", 1000)
        assertEquals("请输入正确的验证码", toastText())
        type(d.viewBinding.edtInputWord, StubServer.lastSmsCode(mobile))
        AppDriver.tap(a, "确认删除", 800)
        assertEquals("删除成功", toastText())
        assertEquals(null, stored(id))
        // The list is laid out again, so the deleted row's absence is read from fresh rows.
        laidOut(a.findViewById(R.id.rv)); AppDriver.idle(100)
        assertEquals(null, find(a.findViewById(R.id.rv), "主钱包"))
        assertTrue(AppDriver.texts(a).contains("副钱包"))
    }

    @Test
    fun addMenusLeadToCreateImportAndFollowAndTheNewWalletIsListed() {
        val a = manage()
        // Opens the add menu, picks the entry with this label, and returns the screen it starts.
        fun add(word: String): Activity {
            AppDriver.tap(a, "添加钱包", 500)
            AppDriver.tap(a, word, 0)
            return AppDriver.follow(a)
        }
        // Opens the chain picker and taps the chain name.
        fun chooseChain(screen: Activity, chain: String) {
            AppDriver.tap(screen, "请选择链类型", 500)
            AppDriver.tap(screen, chain, 500)
        }
        // create: the chain from the server's list, then a remark
        val create = add("创建钱包")
        // Confirming an empty form shows the chain toast first, and after a chain is chosen it
        // shows the remark toast, so the chain is checked before the remark.
        AppDriver.tap(create, "确定", 1000)
        assertEquals("请选择链类型", toastText())
        chooseChain(create, "Polygon")
        AppDriver.tap(create, "确定", 1000)
        assertEquals("请输入备注名", toastText())
        type(create.findViewById(R.id.edt_wallet_remark), "新建钱包")
        AppDriver.tap(create, "确定", 800)
        assertTrue(create.isFinishing)
        // Choosing Polygon stores blockchainId "2", the chain the list shows as Polygon in the
        // first test.
        assertEquals("2", synchronized(server) { server.wallets.single { it["walletName"] == "新建钱包" }["blockchainId"] })
        // import by private key
        val import = add("导入钱包")
        chooseChain(import, "Ethereum")
        type(import.findViewById(R.id.edt_wallet_remark), "导入钱包")
        // a key of spaces alone is no key
        type(import.findViewById(R.id.edt_key_word), "   ")
        AppDriver.tap(import, "确定", 1000)
        assertEquals("请输入助记词或私钥", toastText())
        // The import is accepted only with this key, and the stored address is then checked
        // against the seeded address.
        type(import.findViewById(R.id.edt_key_word), key)
        AppDriver.tap(import, "确定", 800)
        assertEquals("0x1111111111111111111111111111111111111111", synchronized(server) { server.wallets.single { it["walletName"] == "导入钱包" }["walletAddress"] })
        // follow an address; the same address again is refused
        repeat(2) {
            val follow = add("观察钱包")
            chooseChain(follow, "Polygon")
            type(follow.findViewById(R.id.edt_wallet_remark), "关注钱包")
            type(follow.findViewById(R.id.edt_wallet_address), "0x3333333333333333333333333333333333333333")
            AppDriver.tap(follow, "确定", 800)
        }
        assertEquals("该钱包已添加", toastText())
        assertEquals("follow", synchronized(server) { server.wallets.single { it["walletName"] == "关注钱包" }["type"] })
        laidOut(a.findViewById(R.id.rv)); AppDriver.idle(100)
        assertTrue(AppDriver.texts(a).containsAll(listOf("新建钱包", "导入钱包", "关注钱包")))
    }

    @Test
    fun sortingByDraggingIsKeptOnTheServerAndShownAtHome() {
        wallet("甲"); wallet("乙"); wallet("丙", "2", "0x3333333333333333333333333333333333333333")
        val home = AppDriver.route("/home/wallet") as WalletHomeActivity
        val sort = AppDriver.route("/walletSort") as SortWalletActivity
        val rv = laidOut(sort.binding.rv); AppDriver.idle(100)
        // Reads the private itemTouchHelper and its private mCallback by reflection, so the drag
        // callbacks can be called without touch events.
        val helper = SortWalletActivity::class.java.getDeclaredField("itemTouchHelper").apply { isAccessible = true }.get(sort)
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // drag the first wallet below the third and drop it
        val first = rv.findViewHolderForAdapterPosition(0)!!
        // Two moves take the dragged row from position 0 to 1 and then to 2; clearView ends the
        // drag, and the order is saved then. For example, 甲 乙 丙 becomes 乙 丙 甲.
        callback.onMove(rv, first, rv.findViewHolderForAdapterPosition(1)!!)
        callback.onMove(rv, first, rv.findViewHolderForAdapterPosition(2)!!)
        callback.clearView(rv, first); AppDriver.idle(500)
        assertEquals(listOf("乙", "丙", "甲"), names())
        // Leaving the sort screen lets the open home screen reload its tabs in the new order.
        sort.onBackPressed(); AppDriver.idle(800)
        assertEquals(listOf("全部", "乙", "丙", "甲"), AppDriver.texts(home).filter { it in listOf("全部", "甲", "乙", "丙") })
    }

    @Test
    fun hintSkipsToHomeOrGoesToCreate() {
        val hint = AppDriver.route("/walletHint")!!
        // 跳过 starts the home route and closes the hint.
        AppDriver.tap(hint, "跳过", 500)
        assertEquals("/home/wallet", shadowOf(AppDriver.app).nextStartedActivity.data!!.path)
        assertTrue(hint.isFinishing)
        val again = AppDriver.route("/walletHint")!!
        // 创建钱包 starts /createWallet.
        AppDriver.tap(again, "创建钱包", 500)
        assertEquals("/createWallet", shadowOf(AppDriver.app).nextStartedActivity.data!!.path)
    }
}
