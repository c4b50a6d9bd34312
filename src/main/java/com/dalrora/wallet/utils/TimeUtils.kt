package com.dalrora.wallet.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    fun getCurrentTime(): Long = System.currentTimeMillis()
}

/**
 * Time in ms as people say it: 刚刚, x分钟前, x小时前, then MM-dd HH:mm within this year, else
 * yyyy-MM-dd HH:mm.
 */
fun Long.formatNiceDate(): String {
    val now = TimeUtils.getCurrentTime()
    val minutes = (now - this) / 60_000
    val then = Calendar.getInstance().apply { timeInMillis = this@formatNiceDate }
    val pattern = when {
        minutes < 1 -> return "刚刚"
        minutes < 60 -> return "${minutes}分钟前"
        minutes < 24 * 60 -> return "${minutes / 60}小时前"
        then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) -> "MM-dd HH:mm"
        else -> "yyyy-MM-dd HH:mm"
    }
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
}
