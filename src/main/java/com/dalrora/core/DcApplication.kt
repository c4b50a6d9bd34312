/*
 * Base Application that registers DCActivityManagerCallbacks for activity lifecycle events on
 * creation.
 */
package com.dalrora.core

import android.app.Application

abstract class DcApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(DCActivityManagerCallbacks())
    }

}
