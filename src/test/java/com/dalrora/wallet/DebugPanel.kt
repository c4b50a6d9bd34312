package com.dalrora.wallet

import android.app.Activity
import android.os.Looper
import com.dalrora.wallet.api.WalletApi
import com.dalrora.wallet.links.toastText
import com.dalrora.wallet.debug.EvnKit
import com.dalrora.wallet.debug.ReviewKit
import com.dalrora.wallet.helper.EnvHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReviewHelper
import java.time.Duration

/**
 * The debug panel's part (see README): the panel is not rebuilt, so this opens a kit as the panel does
 * (-Dkit=env or -Dkit=review), taps the menu row given as -Dpick=..., and prints the menu and what changed.
 * Not a test: surefire runs it only when named with -Dtest=DebugPanel.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanel {

    @Test
    fun open() {
        AppDriver.server
        val host = AppDriver.route("/about")!!
        val kit = if (System.getProperty("kit") == "review") ReviewKit() else EvnKit()
        kit.onClickWithReturn(host)
        AppDriver.idle()
        println("== kit: ${host.getString(kit.name)}")
        AppDriver.texts(host).forEach { println("   $it") }
        System.getProperty("pick")?.takeIf { it.isNotEmpty() }?.let { tap(host, it) } ?: return
        println("== tapped ${System.getProperty("pick")}: ${toastText()}")
        println("   environment ${EnvHelper.apiEnv}, base address after a restart ${baseUrlAfterRestart()}")
        println("   review mode ${ReviewHelper.isReview()}")
    }

    companion object {
        /** Taps the row of the showing bottom menu whose text is [text], as a finger would. */
        fun tap(activity: Activity, text: String) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the menu's slide-in ends; taps before it are ignored
            AppDriver.tap(activity, text)
        }

        /** The base address a new start would use: WalletApi and EnvHelper loaded afresh, without the stand-in's override. */
        fun baseUrlAfterRestart(): String {
            val parent = WalletApi::class.java.classLoader!!
            val fresh = setOf(WalletApi::class.java.name, EnvHelper::class.java.name)
            val loader = object : ClassLoader(parent) {
                override fun loadClass(name: String, resolve: Boolean): Class<*> = if (name !in fresh) super.loadClass(name, resolve)
                    else findLoadedClass(name) ?: parent.getResourceAsStream(name.replace('.', '/') + ".class")!!.readBytes().let { defineClass(name, it, 0, it.size) }
            }
            val override = System.clearProperty("wallet.api.url")
            try {
                val api = loader.loadClass(WalletApi::class.java.name)
                return api.getMethod("getBASE_URl").invoke(api.getField("INSTANCE").get(null)) as String
            } finally {
                override?.let { System.setProperty("wallet.api.url", it) }
            }
        }
    }
}
