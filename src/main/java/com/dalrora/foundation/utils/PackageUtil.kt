/*
 * Reads the package name, version name and version code, falling back to "" and 0 when
 * PackageManager throws.
 */
package com.dalrora.foundation.utils

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.dalrora.foundation.DcFoundation

object PackageUtil {

    /**
     * Uses DcFoundation.applicationContext rather than a passed context.
     */
    fun getAppPackage(): String = DcFoundation.applicationContext.packageName

    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
    } catch (e: Exception) {
        ""
    }

    fun getVersionCode(context: Context): Int = try {
        // The long version code is narrowed with toInt, keeping only its low 32 bits.
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: Exception) {
        0
    }
}
