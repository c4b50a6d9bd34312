/*
 * Route-handling hook held by DcCoreConfig, taking a router UriRequest and UriCallback.
 */
package com.dalrora.core.config

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriRequest

interface IRouteHandler {
    fun handleBuildInRoute(request: UriRequest, callback: UriCallback)
}
