/*
 * Drives the profile screen, the about screen and the message list under Robolectric against
 * StubServer, and checks the texts each screen shows and the activity each tap starts. Every test
 * starts with a reset stub server and an empty queue of started activities, and logs the user off
 * afterwards. The opened() helper pops one entry from that queue per call, so a test must read
 * starts in the order they happened, one per tap.
 */
package com.dalrora.wallet.profile

import com.dalrora.wallet.links.toastText
import android.view.View
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.databinding.ItemMessageBinding
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.MsgEntity
import com.dalrora.wallet.ui.about.AboutActivity
import com.dalrora.wallet.ui.message.MessageActivity
import com.dalrora.wallet.ui.profile.ProfileActivity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import com.dalrora.wallet.uikit.state.DcEmptyView
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import unnamed.EventIdentityStateRefresh
import java.text.SimpleDateFormat
import java.util.Date

/** The profile hub, the about page and the message centre. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Reads and writes of its message list are wrapped in synchronized(server).
     */
    private val server = AppDriver.server

    /**
     * Clearing the queue means opened() sees only activities started by this test.
     */
    @Before fun setUp() { StubServer.reset(); shadowOf(AppDriver.app).clearNextStartedActivities() }
    /**
     * Logging off here keeps the session made by signIn from leaking into the next test.
     */
    @After fun tearDown() { DcUserManager.logoff() }


    /**
     * Gives the started component's class name, a space and its data URI, or an empty string after
     * the space when there is no data; gives null when nothing was started.
     */
    private fun opened(): String? = shadowOf(AppDriver.app).nextStartedActivity?.let { it.component?.className + " " + (it.dataString ?: "") }

    @Test
    fun profileShowsTheUserAndOpensEachRow() {
        // The nickname and the masked number checked next both end in this number's last four
        // digits.
        AppDriver.signIn("13812345678")
        val profile = AppDriver.route("/profile") as ProfileActivity
        assertTrue(AppDriver.texts(profile).containsAll(listOf("用户5678", "138****5678")))
        // Each label is paired with a fragment of the expected class name;
        // "certification.CertificationActivity" also pins the package segment.
        val rows = listOf("实名认证" to "certification.CertificationActivity", "账户管理" to "AccountManageActivity",
            "授权管理" to "AuthorizeManageActivity", "钱包管理" to "ManageWalletActivity",
            "主题" to "ThemeActivity", "关于" to "AboutActivity")
        for ((row, screen) in rows) {
            // Each tap must start exactly one activity, because opened() takes one entry per row;
            // an extra start would be matched against the next row's screen.
            AppDriver.tap(profile, row, 50)
            assertTrue(screen, opened()!!.contains(screen))
        }
    }

    @Test
    fun profileRefreshesWhenTheIdentityChanges() {
        AppDriver.signIn("13812345678")
        val profile = AppDriver.route("/profile") as ProfileActivity
        // Only the user manager is changed here, so the label below shows the new name only if the
        // screen reloads on the posted event.
        DcUserManager.userInfo = DcUserManager.userInfo!!.apply { nickName = "新名字" }
        EventBus.getDefault().post(EventIdentityStateRefresh())
        AppDriver.idle(50)
        assertEquals("新名字", profile.binding.tvNickname.text.toString())
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreements() {
        // The shadow package info is edited in place, so the old values are saved here and put
        // back in finally for later tests.
        val info = shadowOf(AppDriver.app.packageManager).getInternalMutablePackageInfo(AppDriver.app.packageName)
        val (name, code) = info.versionName to info.longVersionCode
        info.versionName = "1.1.3"; info.longVersionCode = 23011103
        try {
            val about = AppDriver.route("/about") as AboutActivity
            // The expected format is versionName followed by the version code in brackets.
            assertEquals("1.1.3(23011103)", about.binding.tvVersion.text.toString())
            AppDriver.tap(about, "用户协议", 600)
            // The agreement opens in WebActivity through the internal browser link, with the
            // agreement address percent-encoded in its url parameter.
            assertTrue(opened()!!.contains("WebActivity https://app.wallet.example/browser/internal?url=https%3A%2F%2Fh5.wallet.example%2Fagreement"))
            AppDriver.tap(about, "隐私政策", 600)
            assertTrue(opened()!!.contains("url=https%3A%2F%2Fh5.wallet.example%2Fprivacy"))
        } finally {
            info.versionName = name; info.longVersionCode = code
        }
    }

    @Test
    fun anAgreementTheServerDoesNotKnowShowsItsMessage() {
        // With the privacy address removed from the stub config, the tap is expected to show a
        // toast and start nothing.
        StubServer.config("common.privacyUrl", null)
        val about = AppDriver.route("/about") as AboutActivity
        AppDriver.tap(about, "隐私政策", 600)
        assertEquals("未知的类型", toastText())
        assertNull(opened())
    }

    @Test
    fun messagesAreGroupedByTimeAndATapReadsAndOpensOne() {
        val user = AppDriver.signIn("13900000073")
        // single() waits for the one value the flow emits, so the push and its message exist on
        // the server before the list loads.
        runBlocking { ApiRepository().testPush(user.userId!!, "新活动", "点开看看", "https://app.wallet.example/about").single() }
        val now = System.currentTimeMillis()
        // This is 400 days back: 400 × 24 × 3600 × 1000 = 34,560,000,000 ms, more than an Int
        // holds, which is why the first factor is a Long.
        val old = now - 400L * 24 * 3600 * 1000
        synchronized(server) {
            // the two welcome messages of the new account: one 90 s old, one from more than a year ago
            server.messages[0]["createdAt"] = old
            server.messages[1]["createdAt"] = now - 90_000
        }
        val screen = AppDriver.route("/message/list") as MessageActivity
        val adapter = screen.binding.rvMessage.adapter as LoadMoreBinderAdapter
        val rows = adapter.data.map { if (it is MsgEntity) it.title else it }
        // Header strings sit between the titles: "刚刚" for the push just made, "1分钟前" for the one
        // 90 s old, and a full date for the 400-day-old one. That date is formatted with the same
        // pattern in the local zone, so the check does not depend on the machine's time zone.
        assertEquals(listOf("刚刚", "新活动", "1分钟前", "安全提示", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(old)), "欢迎使用"), rows)

        // a tap marks a message read; one with a link opens it
        val rv = screen.binding.rvMessage
        // The list is laid out at a fixed 1080×1920 so that view holders exist for positions 1 and
        // 3; findViewHolderForAdapterPosition gives null for rows that are not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Position 3 is "安全提示", which has no link, so the tap should mark it read and start
        // nothing.
        AppDriver.tap(rv.findViewHolderForAdapterPosition(3)!!.itemView, 50)
        assertTrue((adapter.data[3] as MsgEntity).isRead)
        assertNull(opened())
        // Position 1 is the pushed "新活动", which has a link; its viewHintPoint is the unread dot,
        // visible before the tap.
        val linked = ItemMessageBinding.bind(rv.findViewHolderForAdapterPosition(1)!!.itemView)
        assertEquals(View.VISIBLE, linked.viewHintPoint.visibility)
        AppDriver.tap(linked.root, 50)
        assertTrue(linked.viewHintPoint.visibility != View.VISIBLE && (adapter.data[1] as MsgEntity).isRead)
        assertTrue(opened()!!.contains("AboutActivity"))

        // pulled down after a new message came in: the list is loaded again from its first page
        runBlocking { ApiRepository().testPush(user.userId!!, "又一条", "", "").single() }
        // After the reload, index 0 is the "刚刚" header and index 1 is the newest message.
        screen.binding.smRefresh.autoRefresh()
        AppDriver.idle(1500)
        assertEquals("又一条", (adapter.data[1] as MsgEntity).title)
    }

    @Test
    fun anEmptyMessageListShowsTheEmptyView() {
        val user = AppDriver.signIn("13900000074")
        // Every stub message of this user is removed, so the first page comes back empty.
        synchronized(server) { server.messages.removeIf { it["userId"] == user.userId } }
        val screen = AppDriver.route("/message/list") as MessageActivity
        val adapter = screen.binding.rvMessage.adapter as LoadMoreBinderAdapter
        assertTrue(adapter.data.isEmpty())
        assertTrue(adapter.emptyLayout!!.getChildAt(0) is DcEmptyView)
    }
}
