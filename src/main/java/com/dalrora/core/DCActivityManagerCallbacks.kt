/*
 * Registered as activity lifecycle callbacks, it adds each activity to the DcActivityManager
 * singleton when created and removes it when destroyed. The other five callbacks do nothing.
 */
package com.dalrora.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import unnamed.DcActivityManager

/**
 * Keeps DcActivityManager's stack in step with the activities that are alive.
 */
class DCActivityManagerCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * This also runs for an activity recreated from saved state, because savedInstanceState is not
     * checked.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        DcActivityManager.getInstance().addActivity(activity)
    }

    /**
     * Pairs with addActivity above, so an activity stays listed from creation until destruction.
     */
    override fun onActivityDestroyed(activity: Activity) {
        DcActivityManager.getInstance().removeActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
