package com.dalrora.wallet.helper

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.dalrora.core.storage.KVHelper

/**
 * Day/night mode: -1 follows the system, 1 is light, 2 is dark (the AppCompatDelegate values).
 * The choice is stored and applied again by setup() on the next start.
 */
object ThemeHelper {

    private const val KEY_THEME_MODE = "theme_mode"

    fun setup() {
        AppCompatDelegate.setDefaultNightMode(getCurrentThemeMode())
    }

    fun getCurrentThemeMode(): Int =
        KVHelper.decodeInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    fun isDarkMode(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    fun switchToLight() = switchTo(AppCompatDelegate.MODE_NIGHT_NO)

    fun switchDark() = switchTo(AppCompatDelegate.MODE_NIGHT_YES)

    fun switchToFollowSystem() = switchTo(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun switchTo(mode: Int) {
        KVHelper.encodeInt(KEY_THEME_MODE, mode)
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
