/*
 * Holds route parameter keys and the flag value as compile-time string constants, so they can be
 * used in annotations and when branches.
 */
package com.dalrora.core.route

/**
 * @description 路由参数类型常量
 */
class  RouteConst {
    companion object {
        /**
         * 是否需要登录
         */
        const val NEED_LOGIN = "needLogin"
        /**
         * 是否需要认证
         */
        const val REQUIRE_AUTH = "requireAuth"
        /**
         * 需要认证标志 值为 1
         */
        const val NEED_AUTH = "1"
        /**
         * 最低版本
         */
        const val MIN_VER = "minVer"



    }
}
