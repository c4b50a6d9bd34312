/*
 * Uploads a generated file to the StubServer, runs a local update pointing at it, and checks that
 * the download matches byte for byte and that the offering screen finished.
 */
package com.dalrora.wallet

import android.os.Environment
import com.dalrora.wallet.dcupdate.DcUpdate
import com.dalrora.wallet.model.entity.AppUpdateInfoEntity
import com.dalrora.wallet.ui.theme.ThemeActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    @Test
    fun localUpdateDownloadsTheFileAndReportsItsEnd() {
        // The bytes cycle through 0..250: byte 250 is 250, byte 251 is 0 and byte 252 is 1.
        val apk = ByteArray(200_000) { (it % 251).toByte() }
        val url = AppDriver.server.baseUrl + "/oss/app.apk"
        // The PUT puts the bytes at url so the update can download them from there. The response
        // is closed without being read.
        OkHttpClient().newCall(Request.Builder().url(url).put(apk.toRequestBody()).build()).execute().close()
        val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()

        DcUpdate(activity).executeUpdate(AppUpdateInfoEntity(versionName = "1.0.1", updateUrl = url, localUpdate = true))
        // This idles the main looper for 2000 ms of real time so the background download and its
        // finish callback can complete.
        AppDriver.idle(2000)

        // onFinish closes the screen that offered the update
        assertTrue(activity.isFinishing)
        // The file name comes from versionName, giving apk_1.0.1.apk in the app's external
        // downloads folder.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "apk_1.0.1.apk")
        assertArrayEquals(apk, file.readBytes())
    }
}
