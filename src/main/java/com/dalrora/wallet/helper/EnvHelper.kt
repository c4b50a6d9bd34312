/*
 * Keeps the chosen API environment in memory and in KVHelper under debug_env. On first read, Debug
 * is picked if the stored tag matches its tag, otherwise Release. Setting a value writes its tag
 * back.
 */
package com.dalrora.wallet.helper

import com.dalrora.core.storage.KVHelper

object EnvHelper {

    var apiEnv: AppEnv? = null
        get() {
            if (field == null) {
                val tag: Int = KVHelper.decodeInt("debug_env")
                if (tag == AppEnv.Debug.tag) {
                    field = AppEnv.Debug
                } else {
                    field = AppEnv.Release
                }
            }
            return field
        }
        set(value) {
            field = value
            KVHelper.encodeInt("debug_env", field!!.tag)
        }

}
