/*
 * Groups the login, splash and main page paths into one route config value.
 */
package com.dalrora.core.config

data class AppRouteConfig(
    /** 登录页跳转路径 */
    val loginPath: String = "",
    /** 闪屏页跳转路径 */
    val splashPath: String = "",
    /** 主页面跳转路径 */
    val appMainPath: String = "",
)
