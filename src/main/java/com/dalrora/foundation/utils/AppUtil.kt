/*
 * Checks whether this app's package owns the top activity of the first task, or of any task among
 * at most 20 running tasks from ActivityManager, and returns a status code.
 */
package com.dalrora.foundation.utils

import android.app.ActivityManager
import android.content.Context

class AppUtil {
    companion object {

        // 1: app is in the foreground task, 2: app has a background task, 0: not found
        fun isAppAlive(context: Context): Int {
            var isAppRunning = 0
            val MY_PKG_NAME = PackageUtil.getAppPackage()

            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Only up to 20 tasks are returned, so a task beyond them counts as not found.
            val list = am.getRunningTasks(20)

            var info: ActivityManager.RunningTaskInfo

            // An empty task list returns 0.
            if (list.isEmpty()) return isAppRunning

            info = list[0]

            if (info.topActivity?.packageName == MY_PKG_NAME) {
                isAppRunning = 1
            } else {
                // Index 0 has already failed here, so a match means a background task.
                loop@ for (info: ActivityManager.RunningTaskInfo in list) {
                    if (info.topActivity?.packageName == MY_PKG_NAME) {
                        isAppRunning = 2
                        break@loop
                    }
                }
            }
            return isAppRunning

        }

    }
}
