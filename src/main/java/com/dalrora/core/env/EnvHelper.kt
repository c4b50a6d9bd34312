/*
 * Holds the process-wide current environment, starting as Product until reassigned.
 */
package com.dalrora.core.env

class EnvHelper {
    companion object {
        var currentEnv: EnvConfig = EnvConfig.Product()
    }
}
