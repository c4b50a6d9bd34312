/*
 * Opens a WeChat customer-service session for URIs that start, case-sensitively, with
 * RouterConstant.wxCustomer, by passing the URI to a new WeChatHelper.
 */
package com.dalrora.core.route.handler

import com.dalrora.core.helper.WeChatHelper
import com.dalrora.core.route.RouterConstant
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

class WeChatCustomerHandler : UriHandler() {

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        // Success is reported as soon as launchWechatCustomer returns; an exception it throws is
        // not caught here and propagates out of handleInternal.
        WeChatHelper().launchWechatCustomer(request.uri)
        callback.onComplete(UriResult.CODE_SUCCESS)
    }

    override fun shouldHandle(request: UriRequest): Boolean {

      return if (request.uri.toString().startsWith(RouterConstant.wxCustomer)) {
            true
        } else
            false
    }

}
