package com.dalrora.core.route.handler

import com.dalrora.core.route.DcUriRequest
import com.dalrora.core.route.RouterConstant
import com.dalrora.core.route.ext.toLink
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class InnerWebUriHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // Any exception while building or starting the forwarded request is reported as CODE_ERROR
        // instead of leaving handleInternal.
        try {
            DcUriRequest(request.context, "/browser/internal".toLink())
                .putUriParameter("url", request.uri.toString()).start()
            callback.onComplete(UriResult.CODE_SUCCESS)
        } catch (e: Exception) {
            callback.onComplete(UriResult.CODE_ERROR)
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return request.uri.toString().startsWith(RouterConstant.internalWeb, true)
                || request.uri.toString().startsWith(RouterConstant.hybird, true)
                || request.uri.toString().startsWith("http", true)
                || request.uri.toString().startsWith("https", true)
                || request.uri.toString().startsWith("www.", true)
    }

}
