/*
 * Opens the share routes from an about screen, reads the targets listed in the share sheet's
 * dialog host, and taps them. Each tap is checked for its result: the clipboard, the WeChat intent
 * or the saved image. Before each test, the stub server is reset, old starts are drained and a
 * fresh about screen is opened as the request context. The platforms parameter of each link
 * decides which targets the sheet must list.
 */
package com.dalrora.wallet.links

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import unnamed.DcActivityManager

@RunWith(RobolectricTestRunner::class)
class ShareJobsTest {

    private lateinit var screen: Activity

    @Before
    fun fresh() {
        AppDriver.server
        StubServer.reset()
        started()
        // !! fails the setup if the route opens no screen.
        screen = AppDriver.route("/about")!!
    }

    /**
     * Text of the first clip item, or null while the clipboard holds nothing.
     */
    private fun clip() = (AppDriver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /** Opens the share route from the screen; the share sheet's host with its targets. */
    private fun share(link: String): List<String> {
        // The about screen is the request context, so the sheet's host is the activity followed
        // from it.
        assertEquals(200, routeCode(link, screen))
        val host = AppDriver.follow(screen)
        assertEquals("com.dalrora.wallet.ui.pop.ActivityDialog", host.javaClass.name)
        return AppDriver.texts(host)
    }

    @Test
    fun shareLinkSheetCopiesTheLinkAndSendsItToWeChat() {
        val link = "https://h5.wallet.example/invite?code=9"
        val sheet = share("/share/link?title=邀请&url=${Uri.encode(link)}&platforms=wechat_copy")
        assertTrue(sheet.containsAll(listOf("微信", "复制链接")))
        assertFalse(sheet.contains("朋友圈"))
        AppDriver.tap(null, "复制链接")
        assertEquals(link, clip())
        assertEquals("复制成功", toastText())

        // WeChat is installed only now, so the copy step above ran without it.
        installWeChat()
        AppDriver.tap(null, "微信")
        val toWeChat = started().single()
        assertEquals("com.tencent.mm", toWeChat.component!!.packageName)
        // Some extra of the WeChat intent must hold the link, whatever its key.
        assertTrue(toWeChat.extras!!.keySet().any { toWeChat.extras!!.get(it) == link })
    }

    @Test
    fun shareImageSheetSavesThePicture() {
        val sheet = share("/share/image?imageUrl=${Uri.encode(AppDriver.server.baseUrl + "/img/1.png")}&platforms=savealbum")
        assertTrue(sheet.contains("保存图片"))
        assertFalse(sheet.contains("微信"))
        AppDriver.tap(null, "保存图片")
        // Polls up to 50 times, idling 200 each time, until a toast shows, because the save
        // completes some time after the tap.
        repeat(50) { if (toastText() == null) AppDriver.idle(200) }
        assertEquals("已保存到相册", toastText())
        // A single row in MediaStore's image table confirms exactly one picture was written.
        AppDriver.app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
        }
    }

    @Test
    fun miniProgramShareOffersWeChatOnly() {
        val sheet = share("/share/mp?url=${Uri.encode("https://h5.wallet.example/m")}&path=pages/a&title=T&platforms=copy_moments")
        // Filtering to the four target labels ignores other sheet text; only the WeChat target may
        // show, although platforms names copy and moments.
        assertEquals(listOf("微信"), sheet.filter { it in listOf("微信", "朋友圈", "复制链接", "保存图片") })
        // the screen turns while the sheet shows: the sheet is made again, and its host closes as after any restore
        val host = DcActivityManager.getInstance().topActivity!!
        // recreate rebuilds the host, and the rebuilt host must be finishing.
        assertTrue(Robolectric.buildActivity(host.javaClass, host.intent).setup().recreate().get().isFinishing)
    }

    @Test
    fun copyButtonPutsItsTextOnTheClipboard() {
        val output = AppDriver.route("/dataOutPut?isKey=true&outputContent=0xabc123")!!
        // A long click on the content is what copies it.
        output.findViewById<TextView>(R.id.tv_content).performLongClick()
        AppDriver.idle()
        assertEquals("0xabc123", clip())
        assertEquals("已复制到剪切板", toastText())
    }
}
