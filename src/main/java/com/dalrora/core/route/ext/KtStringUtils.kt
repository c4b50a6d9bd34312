/*
 * Reports whether a dotted target version is newer than the current one, comparing integer
 * segments left to right.
 */
package com.dalrora.core.route.ext

object KtStringUtils {

    fun needUpdateApp(targetVersion: String, currentVersion: String): Boolean {
        // 目标版本
        val openVer = ArrayList(targetVersion.split("."))
        // 当前版本
        val curVer = ArrayList(currentVersion.split("."))
        try {
            //最小位数
            val minSize = Math.min(openVer.size, curVer.size)
            for (i in 0 until minSize) {
                // The first unequal segment decides: "1.10" against "1.9" gives true.
                if (openVer[i].toInt() != curVer[i].toInt()) {
                    return openVer[i].toInt() >= curVer[i].toInt()
                } else {
                    if (i == minSize) {
                        return false
                    }
                }
            }
        } catch (e: Exception) {
            // Any non-integer segment yields false.
            return false
        }
        // With equal shared segments, only positive extra target segments count, so "1.2.1" beats
        // "1.2".
        return openVer.drop(curVer.size).any { (it.toIntOrNull() ?: 0) > 0 }
    }
}
