package cool.dingstock.imagepicker.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PDateUtil {

    /** Formats a time in milliseconds with [pattern] (SimpleDateFormat) in the default time zone. */
    @JvmStatic
    fun formatTimestamp(timestamp: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
}
