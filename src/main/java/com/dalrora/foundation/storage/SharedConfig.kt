/*
 * Holds process-wide mutable settings that the status bar and cache directory helpers read.
 */
package com.dalrora.foundation.storage

class SharedConfig {
    companion object {
        var storageCacheDir: String = ""
        var noStatusBar = true
    }
}
