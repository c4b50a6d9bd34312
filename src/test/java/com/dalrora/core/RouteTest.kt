/*
 * Drives the router with DcUriRequest objects. A completion callback becomes a numeric result, and
 * the shadow's record of started activities shows where a route led.
 */
package com.dalrora.core

import android.app.Activity
import android.os.Bundle
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteTest {

    /**
     * Returns the code set by the listener during start(). It stays 0 if no callback runs before
     * start returns.
     */
    private fun route(activity: Activity, request: DcUriRequest): Int {
        var result = 0
        request.onComplete(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                // Success is mapped to 200 so it compares with the error codes in one assertion.
                result = 200
            }

            override fun onError(request: UriRequest, resultCode: Int) {
                result = resultCode
            }
        }).start()
        return result
    }

    @Test
    fun routeRequestReachesItsActivityWithItsParameters() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The int 7 arrives as the query parameter string "7" on the intent's data, and the
        // bundle's "from" arrives as a string extra.
        val request = DcUriRequest(activity, "/about".toLink())
            .putUriParameter("id", 7)
            .putExtras(Bundle().apply { putString("from", "test") })
        assertEquals(200, route(activity, request))
        // nextStartedActivity takes the intent off the shadow's queue, so a later call sees only
        // newer starts.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.dalrora.wallet.ui.about.AboutActivity", intent.component!!.className)
        assertEquals("7", intent.data!!.getQueryParameter("id"))
        assertEquals("test", intent.getStringExtra("from"))

        // a path that no route registers ends with 404 and starts nothing
        assertEquals(404, route(activity, DcUriRequest(activity, "/no/such/page".toLink())))
        // The first intent was already taken above, so null here proves the unknown path started
        // nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
