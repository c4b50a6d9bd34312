/*
 * Lists the backend environments, each with a base URL, a display title and a numeric tag.
 */
package com.dalrora.wallet.helper

enum class AppEnv(val url: String, val title: String, val tag: Int) {
    Debug(
        "https://dev.backend.example",
        "测试环境",
        1
    ),
    Release(
        "https://api.backend.example",
        "正式环境",
        2
    ),
}
