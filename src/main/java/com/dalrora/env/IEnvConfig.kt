/*
 * Supplies DevEnvManager with its starting environment and the environments it offers.
 */
package com.dalrora.env

data class IEnvConfig(
    val defaultEnv: EnvData,
    val supportEnvList: List<EnvData>
)
