/*
 * Checks that values stored through KVHelper reach the shared-preferences file dc_kv.xml, which a
 * later process would read, and are not only kept in memory.
 */
package com.dalrora.core

import org.robolectric.RuntimeEnvironment
import com.dalrora.core.storage.KVHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KVHelperTest {

    @Test
    fun storedValuesAreWrittenToDiskForTheNextStart() {
        KVHelper.encodeString("core_test_user", "13800000000")
        KVHelper.encodeBoolean("core_test_agreed", true)
        assertEquals("13800000000", KVHelper.decodeString("core_test_user"))

        // what the next start reads: the store's file in the app's data folder
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.dataDir, "shared_prefs/dc_kv.xml")
        // Polls every 20 ms for up to 3 seconds, because the file may be written after the call
        // returns. It waits for the last key stored.
        val end = System.currentTimeMillis() + 3000
        while (!(file.exists() && file.readText().contains("core_test_agreed")) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        // If the deadline passed without the file existing, readText throws and fails the test.
        val text = file.readText()
        // The file's text is the assertion message, so a failure shows what was written.
        assertTrue(text, text.contains("<string name=\"core_test_user\">13800000000</string>"))
        assertTrue(text, text.contains("<boolean name=\"core_test_agreed\" value=\"true\" />"))
    }
}
