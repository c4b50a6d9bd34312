/*
 * Closed set of three environments, each with a default name that callers may override.
 */
package com.dalrora.core.env

/**
 * 环境配置
 */
sealed class EnvConfig(
    open val envName: String,
){
    class Product(override val envName: String = "Release") : EnvConfig(envName)
    class Pre(override val envName: String = "PreRelease") : EnvConfig(envName)
    class Debug(override val envName: String = "Debug") : EnvConfig(envName)
}
