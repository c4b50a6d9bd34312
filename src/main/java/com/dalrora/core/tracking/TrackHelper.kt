package com.dalrora.core.tracking

import android.util.Log

/**
 * Analytics events; no analytics service is linked, so events go to the log.
 */
object TrackHelper {

    fun commonEvent(name: String, params: Map<String, Any>?) {
        Log.i("TrackHelper", "$name ${params ?: emptyMap<String, Any>()}")
    }
}
