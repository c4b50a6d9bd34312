/*
 * Takes requests whose URI starts with the base URL plus "/buildin/common", matched without regard
 * to case, and hands them to the route handler configured on DcCore. shouldHandle selects requests
 * by that prefix. handleInternal reads the "type" query parameter and then either passes the
 * request down the chain or forwards both the request and its callback to the configured handler.
 * Any completion is then left to that handler.
 */
package com.dalrora.core.route.handler

import android.net.Uri
import com.dalrora.core.DcCore
import com.dalrora.core.config.IRouteHandler
import com.dalrora.core.manager.AppConfigManager
import com.dalrora.core.route.RouterConstant
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BuildInCommonHandler : UriHandler() {

    var iRouteHandler: IRouteHandler = object : IRouteHandler {
        override fun handleBuildInRoute(request: UriRequest, callback: UriCallback) {

        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        // The prefix is rebuilt from RouterConstant.baseUrl on every call, and the true argument
        // makes startsWith ignore case, so a URI whose scheme or host is written in upper case
        // still matches.
        val baseUrl = RouterConstant.baseUrl + "/buildin/common"
        return request.uri.toString().startsWith(baseUrl, true)
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {

        val type = request.uri.getQueryParameter("type")
        // A null or empty type leaves nothing for this handler to resolve, so onNext lets the
        // chain try its lower-priority handlers instead of ending the request.
        if (type.isNullOrEmpty()) {
            callback.onNext()
            return
        }
        // The !! throws a NullPointerException when no routerHandler has been configured. This
        // method calls neither onNext nor onComplete after delegating, so the delegate has to
        // finish the callback.
        DcCore.appCoreConfig.routerHandler!!.handleBuildInRoute(request, callback)
    }


    /**
     * 任务
     *
     * @param scope
     * @param commonType 类型
     * @param callback
     * @param request
     */
    private fun job(
        scope: CoroutineScope,
        commonType: String,
        callback: UriCallback,
        request: UriRequest
    ): Job = scope.launch {
        supervisorScope {
            try {
                flow { emit(AppConfigManager().fetchCouldUrl(commonType)) }.flowOn(Dispatchers.IO)
                    .catch {
                        DcCore.appCoreConfig.toast.showShort(it.localizedMessage)
                        callback.onComplete(402)
                    }.collectLatest {
                        it?.let {
                            request.uri = Uri.parse(it.url)
                            callback.onNext()
                        }
                    }
            } catch (ignore: Exception) {

            }
        }
    }
}
