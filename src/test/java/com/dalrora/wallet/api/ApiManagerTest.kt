/*
 * Checks ApiManager's handling of the {err, code, msg, res} envelope and the headers it sends,
 * calling it and ApiRepository directly against StubServer, which is started once for the class.
 * The expected outcomes are: a known business code runs its action and yields null, another error
 * code throws DcException with the server's code and message, and a missing res reads as
 * "success". An empty body throws code 501, and a 401 clears the user and opens login.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.DcUserManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.model.entity.UserEntity
import com.dalrora.wallet.ui.boot.BootActivity
import com.dalrora.wallet.ui.login.LoginActivity
import android.os.Looper
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The envelope {err, code, msg, res} and the headers, through the real ApiManager against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Fifteen rounds of draining the main looper and sleeping 20 ms, about 300 ms in all, give
     * other threads time to post work that then runs.
     */
    private fun idle() = repeat(15) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    /**
     * If block succeeds, exceptionOrNull() is null and the cast throws, as it does for any other
     * exception type, so the test fails either way.
     */
    private fun <T> failure(block: suspend () -> T): DcException =
        runCatching { runBlocking { block() } }.exceptionOrNull() as DcException

    @Test
    fun knownBizErrorCodeRunsItsAction() {
        // A running BootActivity and an emptied start queue mean the next started activity can
        // only come from the code 1001 action.
        Robolectric.buildActivity(BootActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
        // err with ERROR_NEED_UPDATE: no exception, no value, the update dialog host is opened
        assertNull(ApiManager.formatResp<Any>("""{"err":true,"code":1001,"msg":"请升级"}"""))
        idle()
        assertNotNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun otherErrorCodeThrowsServerCodeAndMessage() {
        // The server answers type nothing with code 404 and its message, which the DcException
        // carries unchanged.
        val e = failure { ApiManager.get<Any>(WalletApi.commonInfo, hashMapOf("type" to "nothing")) }
        assertEquals(404, e.code)
        assertEquals("未知的类型", e.msg)
    }

    @Test
    fun missingResReadsAsSuccess() {
        val res = runBlocking { ApiManager.post<Any>(WalletApi.testPush, hashMapOf("assignId" to "nobody", "title" to "t")) }
        assertEquals("success", res)
        assertEquals("success", runBlocking { ApiRepository().testPush("nobody", "t", "c", "/home").single() })
    }

    @Test
    fun emptyBodyThrows501() {
        // A PUT to /oss/empty is expected to come back with an empty body.
        val put = Request.Builder().url(StubServer.start().baseUrl + "/oss/empty").put("x".toRequestBody()).build()
        val e = failure { ApiManager.executeRequest<Any>(put) }
        assertEquals(501, e.code)
    }

    @Test
    fun headersCarryClientAndSessionToken() = runBlocking {
        val mobile = "13900000017"
        val repo = ApiRepository()
        repo.getSmsCode(mobile, null).single()
        val user = repo.login(mobile, "device-1", StubServer.lastSmsCode(mobile)).single()
        DcUserManager.userInfo = user
        // The request read from the response includes headers the client's interceptors added,
        // unlike the one built here.
        val sent = ApiManager.okHttpClient.newCall(Request.Builder().url(WalletApi.userDetail).build()).execute().request
        assertEquals(user.sessionToken, sent.header("token"))
        assertTrue(sent.header("app")!!.startsWith("Android"))
        assertNotNull(sent.header("version"))
        assertNotNull(sent.header("dc_channel"))
        assertNotNull(sent.header("brand"))
        // the server knows the user by that token
        assertEquals(mobile, repo.loadUserInfo().single().mobile)
    }

    @Test
    fun unauthorizedSignsTheUserOut() {
        Robolectric.buildActivity(BootActivity::class.java).setup()
        // A token the server does not know makes it answer 401.
        DcUserManager.userInfo = UserEntity(userId = "u", sessionToken = "expired")
        val e = failure { ApiRepository().loadUserInfo().single() }
        assertEquals(401, e.code)
        idle()
        assertNull(DcUserManager.userInfo)
        // All started intents are drained, since login need not be the first one.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.component?.className == LoginActivity::class.java.name })
    }
}
