package com.dalrora.wallet

import androidx.appcompat.app.AppCompatDelegate
import com.dalrora.wallet.helper.ThemeHelper
import com.dalrora.wallet.ui.theme.ThemeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeTest {

    @Test
    fun darkChoiceHoldsAcrossRestart() {
        AppDriver.app
        val theme = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        theme.binding.layerDeepMode.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // a new start: the process forgot the mode, the start applies the stored choice
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        ThemeHelper.setup()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val again = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertTrue(again.binding.ivDeepMode.isSelected)
    }
}
