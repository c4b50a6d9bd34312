/*
 * Exposes one key string, equal to the top-level key PopWindowManager stores the image pop-up
 * version under.
 */
package com.dalrora.wallet.ui.pop

interface Config {
    companion object {
        const val START_ACTIVITY_POP_VERSION = "s_a_pop_version"
    }
}
