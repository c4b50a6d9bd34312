package com.dalrora.wallet

import android.content.Intent
import android.net.Uri
import com.dalrora.core.route.ext.toLink
import com.dalrora.core.storage.KVHelper
import com.dalrora.wallet.config.const_.KVParameter
import com.dalrora.wallet.proxy.UrlProxyActivity
import com.dalrora.wallet.ui.boot.BootActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The program's start (see README): boots the app under Robolectric with the server stand-in,
 * opens the launcher, or the route or link given as -Droute=..., and prints what the screen shows.
 * Not a test: surefire runs it only when named with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val route = System.getProperty("route").orEmpty()
        // with a route, the person has agreed to the privacy policy at an earlier start
        if (route.isNotEmpty()) KVHelper.encodeBoolean(KVParameter.userAgreePolicy, true)
        val intent = when {
            route.isEmpty() -> Intent(AppDriver.app, BootActivity::class.java)
            route.startsWith("/") -> Intent(AppDriver.app, UrlProxyActivity::class.java).setData(Uri.parse(route.toLink()))
            else -> Intent(AppDriver.app, UrlProxyActivity::class.java).setData(Uri.parse(route))
        }
        val screen = AppDriver.launch(intent, 2000)
        println("== screens opened: " + AppDriver.opened.joinToString(" -> "))
        println("== screen: ${screen.javaClass.name}")
        AppDriver.texts(screen).forEach { println("   $it") }
        ShadowToast.getLatestToast()?.view?.let { v -> println("== toast: " + AppDriver.texts(v).joinToString(" ")) }
    }
}
