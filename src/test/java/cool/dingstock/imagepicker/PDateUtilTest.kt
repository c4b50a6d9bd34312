/*
 * The default zone is pinned to GMT+08:00 and formatTimestamp is checked with three patterns; the
 * finally block puts the old zone back so later tests keep theirs.
 */
package cool.dingstock.imagepicker

import cool.dingstock.imagepicker.utils.PDateUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class PDateUtilTest {

    @Test
    fun messageTimesAreFormattedInLocalTime() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        try {
            // 2024-03-05 01:02 UTC
            val time = 1709600520000L
            // 01:02 UTC plus eight hours gives 09:02 on the same day.
            assertEquals("2024-03-05 09:02", PDateUtil.formatTimestamp(time, "yyyy-MM-dd HH:mm"))
            assertEquals("03-05 09:02", PDateUtil.formatTimestamp(time, "MM-dd HH:mm"))
            assertEquals("09:02", PDateUtil.formatTimestamp(time, "HH:mm"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
