package com.dalrora.wallet

import androidx.appcompat.app.AppCompatDelegate
import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.ext.toLink
import com.dalrora.wallet.helper.ThemeHelper
import com.dalrora.wallet.ui.theme.ThemeActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** /theme switches light, dark or following the system; the choice holds after a restart. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    /** Screens that earlier test classes left alive in this sandbox would be recreated by a mode change: forget them. */
    @Before fun setUp() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
    }

    @After fun tearDown() { ThemeHelper.switchToFollowSystem() }

    /** Opens /theme by its route; what the mode change makes other live screens do is not followed. */
    private fun openTheme(): ThemeActivity {
        DcUriRequest(AppDriver.app, "/theme".toLink()).start()
        val asked = generateSequence { shadowOf(AppDriver.app).nextStartedActivity }.toList()
        return Robolectric.buildActivity(ThemeActivity::class.java, asked.single { it.component!!.className == ThemeActivity::class.java.name }).setup().get()
    }

    @Test
    fun eachChoiceHoldsAcrossRestart() {
        ThemeHelper.switchToFollowSystem()
        for ((pick, mode) in listOf("light" to AppCompatDelegate.MODE_NIGHT_NO, "dark" to AppCompatDelegate.MODE_NIGHT_YES,
            "system" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)) {
            val theme = openTheme()
            AppDriver.tap(theme, when (pick) {
                "light" -> "浅色模式"
                "dark" -> "深色模式"
                else -> "跟随系统"
            })
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())

            // a new start: the process forgot the mode, the start applies the stored choice
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
            ThemeHelper.setup()
            assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
            val again = openTheme()
            val shown = listOf(again.binding.ivShadowMode, again.binding.ivDeepMode, again.binding.ivFollowSystem).map { it.isSelected }
            assertEquals(listOf(pick == "light", pick == "dark", pick == "system"), shown)
        }
    }
}
