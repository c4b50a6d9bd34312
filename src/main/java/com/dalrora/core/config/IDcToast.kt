/*
 * Toast contract held by DcCoreConfig.toast, with long and short display methods.
 */
package com.dalrora.core.config

interface IDcToast {
    fun showLong(msg: String)
    fun showShort(msg: String)
}
