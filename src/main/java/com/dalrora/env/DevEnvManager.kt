/*
 * Holds the selected API environment and the offered list; until setupConfig runs, currentEnv is
 * null and the list is empty.
 */
package com.dalrora.env

object DevEnvManager {

    private var iEnvConfig: IEnvConfig? = null

    /**
     * 当前Api的环境
     */
    var currentEnv: EnvData? = null

    val supportEnvList: List<EnvData>
        get() = iEnvConfig?.supportEnvList ?: arrayListOf()

    /**
     * 切换环境
     */
    fun switchEnv(iEnv: EnvData, action: () -> Unit) {
        // The new environment is not checked against supportEnvList, and action runs right after
        // the change.
        currentEnv = iEnv
        action()
    }

    fun setupConfig(iEnvConfig: IEnvConfig) {
        DevEnvManager.iEnvConfig = iEnvConfig
        currentEnv = iEnvConfig.defaultEnv
    }
}
