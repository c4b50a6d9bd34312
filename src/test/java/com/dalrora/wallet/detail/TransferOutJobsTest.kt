/*
 * Walks the transfer-out flow of a collectible through three dialogs tagged
 * "AssetStartTransformDialog", "AssetTransformOutDialog" and "AssetTransformStateDialog", then
 * checks StubServer's token owner and transfers. form builds on CollectionJobsTest's helpers to
 * open the detail of 星空 #1 with its transfer form. The form takes a recipient address and the SMS
 * code StubServer sent to the signed-in mobile. tearDown signs out and calls
 * TransformHelper.clear, so no transfer state from one test reaches the next.
 */
package com.dalrora.wallet.detail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.R
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.MAIN
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.contract
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.list
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.ownWallet
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.rvData
import com.dalrora.wallet.detail.CollectionJobsTest.Companion.tap
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.DealDynamicEntity
import com.dalrora.wallet.ui.dialog.TransformHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Transferring a collectible out, from the asset detail to the stand-in's finished transfer. */
@RunWith(RobolectricTestRunner::class)
class TransferOutJobsTest {
    private val server = AppDriver.server
    /**
     * The recipient, distinct from MAIN, the wallet's own address.
     */
    private val to = "0x4444444444444444444444444444444444444444"
    /**
     * The number the form shows as bound, and the one StubServer's SMS codes are looked up under.
     */
    private val mobile = "13800138000"

    @Before fun setUp() { StubServer.reset() }
    @After fun tearDown() { DcUserManager.logoff(); TransformHelper.clear(); AppDriver.idle(50) }

    /** The asset detail of 星空 #1 with the transfer form open. */
    private fun form(): Pair<FragmentActivity, View> {
        val contract = contract(ownWallet())
        // Item 0 of the personal list is 星空 #1, kept on StubServer as token "t1".
        val detail = tap(list(contract, "personal"), 0, contract) as FragmentActivity
        AppDriver.tap(detail, "转出")
        // The form is the start dialog's view, looked up by its fragment tag after "转出" is tapped.
        return detail to dialog(detail, "AssetStartTransformDialog").requireView()
    }

    private fun dialog(a: FragmentActivity, tag: String) = a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    private fun type(v: View, id: Int, text: String) = v.findViewById<EditText>(id).setText(text)
    /**
     * Reads a token's owner by its StubServer id, under the server lock.
     */
    private fun owner(ref: String) = synchronized(server) { server.tokens.first { it["id"] == ref }["owner"] }

    @Test
    fun transferOutMovesTheTokenToTheRecipientAndRecordsIt() {
        (AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", to))
        val (detail, form) = form()
        assertEquals(listOf("资产转出", "星空系列", mobile), listOf(R.id.tv_title, R.id.tv_name, R.id.tv_bind_phone).map { form.findViewById<TextView>(it).text.toString() })
        // the copied address is offered and pasted; a code is sent to the user's mobile
        assertEquals("已复制的内容：$to", form.findViewById<TextView>(R.id.tv_copy_content).text.toString())
        AppDriver.tap(detail, "粘贴", 400)
        // Waits 1000 ms for the send, after which lastSmsCode returns the code StubServer issued
        // to mobile.
        AppDriver.tap(detail, "获取验证码", 1000)
        type(form, R.id.edt_input_word, StubServer.lastSmsCode(mobile))
        AppDriver.tap(detail, "下一步", 400)
        val confirm = dialog(detail, "AssetTransformOutDialog")
        assertEquals(listOf("我的钱包", MAIN, to), listOf(R.id.tv_wallet_name, R.id.tv_wallet_address, R.id.tv_to_address).map { confirm.requireView().findViewById<TextView>(it).text.toString() })
        // The long wait covers the submit and the finished state, whose texts are checked below.
        AppDriver.tap(detail, "确认转出", 2500)
        val state = confirm.childFragmentManager.findFragmentByTag("AssetTransformStateDialog") as DialogFragment
        // single() also proves that exactly one transfer was made.
        val hash = synchronized(server) { server.transfers.keys.single() }
        assertEquals(listOf("链上操作成功", hash), listOf(R.id.tv_title, R.id.tv_desc_content).map { state.requireView().findViewById<TextView>(it).text.toString().trim() })
        assertTrue(AppDriver.texts(detail).containsAll(listOf("转出申请已提交", "转出成功")))
        assertEquals(to, owner("t1"))
        AppDriver.tap(detail, "完成")
        // Tapping "完成" closes the detail screen.
        assertTrue(detail.isFinishing)
        // the token's trade history now shows the transfer
        val token = AppDriver.route("/token/detail?tokenId=1&contractAddress=0xc0ffee0000000000000000000000000000000001&blockchainId=1&defaultIndex=1", 1000)!!
        val rows = rvData(token, 1).map { it as DealDynamicEntity }
        // Records are newest first: the transfer, checked by its hash, then the mint, checked by
        // its to address MAIN.
        assertEquals(listOf("转移" to hash, "铸造" to MAIN), rows.map { it.type to if (it.type == "转移") it.tradeHash else it.toAddress })
    }

    @Test
    fun formNeedsAnAddressAndSixDigits() {
        val (_, form) = form()
        val next = form.findViewById<View>(R.id.tv_next)
        // Six digits alone leave the next button disabled; adding the address enables it, and five
        // digits disable it again.
        type(form, R.id.edt_input_word, "123456")
        assertFalse(next.isEnabled)
        type(form, R.id.edt_address, to)
        assertTrue(next.isEnabled)
        type(form, R.id.edt_input_word, "12345")
        assertFalse(next.isEnabled)
    }

    @Test
    fun refusedTransferKeepsTheTokenAndBackReopensTheFilledForm() {
        val (detail, form) = form()
        AppDriver.tap(detail, "获取验证码", 1000)
        val code = StubServer.lastSmsCode(mobile)
        // Builds a wrong code by raising the last digit by one modulo 10, so 123459 becomes
        // 123450.
        val wrong = code.dropLast(1) + ((code.last() - '0' + 1) % 10)
        type(form, R.id.edt_address, to)
        type(form, R.id.edt_input_word, wrong)
        AppDriver.tap(detail, "下一步", 400)
        val confirm = dialog(detail, "AssetTransformOutDialog")
        AppDriver.tap(detail, "确认转出", 800)
        assertEquals("验证码错误", toastText())
        // No state dialog means the wrong code never led to a transfer.
        assertNull(confirm.childFragmentManager.findFragmentByTag("AssetTransformStateDialog"))
        // back to the form, which keeps what was typed; the user's own address is refused
        AppDriver.tap(detail, "返回修改", 400)
        val again = dialog(detail, "AssetStartTransformDialog").requireView()
        assertEquals(listOf(to, wrong), listOf(R.id.edt_address, R.id.edt_input_word).map { again.findViewById<EditText>(it).text.toString() })
        // MAIN is the wallet's own address, refused with "接收地址无效" even with the right code.
        type(again, R.id.edt_address, MAIN)
        type(again, R.id.edt_input_word, code)
        AppDriver.tap(detail, "下一步", 400)
        AppDriver.tap(detail, "确认转出", 800)
        assertEquals("接收地址无效", toastText())
        assertEquals(MAIN, owner("t1"))
        // Neither attempt changed the owner or left a transfer entry.
        assertTrue(synchronized(server) { server.transfers.isEmpty() })
    }
}
