package com.dalrora.wallet.utils

import android.os.Build
import com.dalrora.wallet.BuildConfig

object MobileHelper {
    /** The channel the app was built for (its product flavor). */
    fun getCurrentChannel(): String? = BuildConfig.FLAVOR

    fun getBrand(): String? = Build.BRAND
}
