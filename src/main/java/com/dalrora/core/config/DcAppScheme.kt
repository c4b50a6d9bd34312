package com.dalrora.core.config

/**
 * 客户端 Scheme.
 *
 *  schemeHost 为 scheme://appHost
 *  appSchemeHost 为 appScheme://appHost
 */
data class DcAppScheme(
    val appHost: String = "",
    val scheme: String = "https",
    val appScheme: String = "",
) {
    val schemeHost get() = "$scheme://$appHost"

    /**
     * appScheme defaults to empty, so the result starts with "://" unless it is set.
     */
    val appSchemeHost get() = "$appScheme://$appHost"
}
