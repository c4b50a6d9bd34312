/*
 * Holds process-wide core state in a companion object: the Application, the core config and an
 * optional update hook. initialise must run first, at application start; it stores the Application
 * and config, then sets up foundation, key-value storage, toasts and the router in turn, each
 * reading the stored Application.
 */
package com.dalrora.core

import android.app.Application
import android.content.pm.ApplicationInfo
import com.dalrora.core.config.DcCoreConfig
import com.dalrora.core.route.handler.DcRouterHandler
import com.dalrora.core.storage.KVHelper
import com.dalrora.core.update.IAppUpdate
import com.dalrora.foundation.DcFoundation
import com.dalrora.uikit.toast.ToastUtils
import com.dalrora.uikit.toast.style.DcToastStyle
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.components.DefaultLogger
import com.sankuai.waimai.router.core.Debugger

class DcCore {

    companion object {

        var iAppUpdate: IAppUpdate? = null

        /**
         * Being lateinit, reading this before initialise throws.
         */
        lateinit var appCoreConfig: DcCoreConfig

        private  var _application: Application? = null

        /**
         * Renames the JVM getter so it does not clash with the explicit getApplication() below.
         */
        @get:JvmName("applicationValue")
        val application : Application
            get(){
                if(null == _application){
                    throw IllegalArgumentException("please call initialize() at application")
                }
                return _application!!
            }

        fun getApplication() = application

        fun initialise(context: Application, config: DcCoreConfig){
            // Must be assigned before the setup calls below, since each reads application, which
            // throws while this is null.
            _application = context
            appCoreConfig = config
            DcFoundation.create(application)
            KVHelper.setup(application)

            ToastUtils.init(application, DcToastStyle())
            initRouter()
        }

        private fun initRouter(){
            val handler = DcRouterHandler(application)
            val debuggable = (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            // SDK logging and debug mode are switched on only in debuggable builds, before Router.init runs.
            Debugger.setEnableLog(debuggable) // 是否开启SDK日志

            Debugger.setEnableDebug(debuggable) //是否开启Debug调试

            Debugger.setLogger(DefaultLogger()) //自定义日志输出

            // Runs last, so the Debugger settings above already apply.
            Router.init(handler)
        }
    }
}
