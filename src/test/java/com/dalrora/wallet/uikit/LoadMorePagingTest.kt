/*
 * The test signs in through ApiRepository directly, first asking for an SMS code and then logging
 * in with the last code the server issued. It hands the user to DcUserManager and pushes 13
 * messages, then opens MessageActivity. Only MsgEntity rows are counted: 10 before scrolling and
 * 15 after.
 */
package com.dalrora.wallet.uikit

import com.dalrora.wallet.AppDriver
import com.dalrora.wallet.api.ApiRepository
import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.model.entity.MsgEntity
import com.dalrora.wallet.ui.message.MessageActivity
import com.dalrora.wallet.uikit.adapter.LoadMoreBinderAdapter
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The message list shows the server's first page and, scrolled to its end, asks for the next one by nextKey. */
@RunWith(RobolectricTestRunner::class)
class LoadMorePagingTest {

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        StubServer.start()
        val mobile = "13900000031"
        val repo = ApiRepository()
        val user = runBlocking {
            // Must come before login, since lastSmsCode reads the code this request made the
            // server issue.
            repo.getSmsCode(mobile, null).single()
            repo.login(mobile, "device-1", StubServer.lastSmsCode(mobile)).single()
        }
        // Set directly, so MessageActivity finds a signed-in user without going through the login
        // screens.
        DcUserManager.userInfo = user
        // 2 welcome messages + 13 pushed = 15, more than one page of 10
        runBlocking { repeat(13) { repo.testPush(user.userId!!, "消息$it", "内容$it", "").single() } }

        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        AppDriver.idle()
        val rv = activity.binding.rvMessage
        val adapter = rv.adapter as LoadMoreBinderAdapter
        // Only MsgEntity entries are counted, so any other item kinds in the adapter's data do not
        // affect the page size checked.
        assertEquals(10, adapter.data.count { it is MsgEntity })

        rv.scrollToPosition(adapter.itemCount - 1)
        AppDriver.idle()
        assertEquals(15, adapter.data.count { it is MsgEntity })
        // Fifteen distinct ids show that the next page added the five remaining messages instead
        // of repeating rows of the first page.
        assertEquals(15, adapter.data.filterIsInstance<MsgEntity>().map { it.id }.toSet().size)
    }
}
