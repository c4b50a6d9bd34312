/*
 * Stores the Application as a shared Context. create must run before applicationContext is read,
 * because reading an unset lateinit property throws.
 */
package com.dalrora.foundation

import android.app.Application
import android.content.Context

class DcFoundation {

    companion object {

        @Volatile
        lateinit var applicationContext: Context

        fun create(application: Application) {
            try {
                applicationContext = application
            } catch (t: Throwable) {

            }
            if (!::applicationContext.isInitialized) {
                applicationContext = application
            }
        }
    }
}
