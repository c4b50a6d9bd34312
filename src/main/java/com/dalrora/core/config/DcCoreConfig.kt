/*
 * Collects the core library's settings in a Builder whose setters each return the builder for
 * chaining. build() passes the builder to DcCoreConfig, which reads every field once at
 * construction.
 */
package com.dalrora.core.config

import com.dalrora.core.manager.IDcAccountState
import com.dalrora.env.DevEnvManager
import com.dalrora.env.IEnvConfig

class DcCoreConfig(builder: Builder = Builder()) {

    val env: IEnvConfig? = builder.envConfig
    /**
     * These !! reads throw at construction unless routeHandler, wxConfig, schemeConfig and
     * routeConfig were all set on the builder.
     */
    var routerHandler: IRouteHandler? = builder.iRouteHandler!!
    var wxConfig: WxConfig = builder.wxConfig!!
    var schemeConfig: DcAppScheme = builder.schemeConfig!!
    var toast: IDcToast = builder.toast
    var iDcAccountState: IDcAccountState? = builder.iDcAccountState
    val routeConfig: AppRouteConfig = builder.routeConfig!!

    class Builder() {

        internal var envConfig: IEnvConfig? = null
        internal var iRouteHandler: IRouteHandler? = null
        internal var wxConfig: WxConfig? = null
        internal var schemeConfig: DcAppScheme? = null
        /**
         * Starts as DefaultToast, so toast never has to be set, unlike env and account state,
         * which may stay null.
         */
        internal var toast: IDcToast = DefaultToast()
        internal var iDcAccountState: IDcAccountState? = null
        internal var routeConfig: AppRouteConfig? = null

        /**
         * Copies only the toast; the four required settings must be set again before build()
         * succeeds.
         */
        constructor(dcCoreConfig: DcCoreConfig) : this() {
            this.toast = dcCoreConfig.toast
        }

        /**
         * 路由配置
         */
        fun routeConfig(routeConfig: AppRouteConfig) = apply {
            this.routeConfig = routeConfig
        }

        /**
         * 提供给外部的路由处理
         */
        fun routeHandler(iRouteHandler: IRouteHandler) = apply {
            this.iRouteHandler = iRouteHandler
        }

        fun schemeConfig(scheme: DcAppScheme) = apply {
            this.schemeConfig = scheme
        }

        fun wxConfig(wxConfig: WxConfig) = apply {
            this.wxConfig = wxConfig
        }

        /**
         * 环境变量配置
         */
        fun envConfig(iEnvConfig: IEnvConfig) = apply {
            this.envConfig = iEnvConfig
            // Registers the config with DevEnvManager right away, whether or not build() is ever
            // called.
            DevEnvManager.setupConfig(iEnvConfig)
        }

        /**
         * 账户信息配置
         */
        fun accountStateConfig(iDcAccountState: IDcAccountState) = apply {
            this.iDcAccountState = iDcAccountState
        }

        fun build(): DcCoreConfig {
            return DcCoreConfig(this)
        }
    }
}
