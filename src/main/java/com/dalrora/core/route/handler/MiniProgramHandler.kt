/*
 * Opens mini-program links through MiniRouter whenever the URI string contains RouterConstant.mini
 * anywhere, not only as a prefix; the same containment test gates both shouldHandle and
 * handleInternal.
 */
package com.dalrora.core.route.handler

import com.dalrora.core.route.RouterConstant
import com.dalrora.core.route.wechat.MiniRouter
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class MiniProgramHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // Success is reported as soon as openMiNi returns; if the test fails here, the request is
        // passed on with onNext.
        if (request.uri.toString().contains(RouterConstant.mini)) {
            MiniRouter.openMiNi(request.uri)
            callback.onComplete(UriResult.CODE_SUCCESS)
            return
        }
        callback.onNext()
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        return if (request.uri.toString().contains(RouterConstant.mini)) {
            true
        } else
            false
    }
}
