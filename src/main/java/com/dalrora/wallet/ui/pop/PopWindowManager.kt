package com.dalrora.wallet.ui.pop

/**
 * Duplicates Config.START_ACTIVITY_POP_VERSION; changing one value alone splits reads and writes
 * across two keys.
 */
const val START_ACTIVITY_POP_VERSION = "s_a_pop_version"
const val LAST_WEAK_UPDATE_VERSION = "update_dialog_weak"
