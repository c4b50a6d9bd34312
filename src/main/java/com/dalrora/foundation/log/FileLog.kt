/*
 * Prints a throwable's stack trace to standard error, whatever the flag says.
 */
package com.dalrora.foundation.log

class FileLog {
    companion object {
        fun e(e: Throwable) {
            e(e, true)
        }

        fun e(e: Throwable, logToAppCenter: Boolean) {
            e.printStackTrace()
        }
    }
}
