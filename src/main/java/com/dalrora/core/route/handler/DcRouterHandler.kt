/*
 * Builds the app's root router. It registers the URI handlers with priorities, adds the parameter
 * interceptor, and installs a global listener that shows a toast when routing fails. Higher
 * numbers are tried first, so the built-in common handler sees each URI before the share, WeChat,
 * mini-program and external web handlers, and the inner web handler comes last.
 */
package com.dalrora.core.route.handler

import android.content.Context
import android.text.TextUtils
import com.dalrora.core.DcCore
import com.dalrora.core.route.interceptor.RouterParamsInterceptor
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

class DcRouterHandler(context: Context) : DefaultRootUriHandler(context) {

    init {
        //主内置处理
        addChildHandler(BuildInCommonHandler(), 500)

        //二级内置处理分享
        addChildHandler(ShareUriHandler(), 499)
        //微信客服
        addChildHandler(WeChatCustomerHandler(), 498)
        //微信小程序
        addChildHandler(MiniProgramHandler(), 497)
        //外部web
        addChildHandler(ExternalWebUriHandler(), 496)
        //内部web
        addChildHandler(InnerWebUriHandler(), 100)

        //拦截器 内部逻辑参数拦截器
        addInterceptor(RouterParamsInterceptor())

        //结果回调
        setGlobalOnCompleteListener(object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
            }

            override fun onError(request: UriRequest, resultCode: Int) {
                //错误信息优先从请求字段中获取
                var msg: String? =
                    request.getStringField("com.sankuai.waimai.router.core.error.msg", null)
                // A message stored on the request under the router's error key takes precedence.
                // Only when that message is null or empty does the result code choose a fallback:
                // 404 gives the unsupported-link text, and any other code gives an empty string.
                if (TextUtils.isEmpty(msg)) {
                    msg = when (resultCode) {
                        404 -> "不支持的跳转链接"
                        else -> ""
                    }
                }
                // msg is non-null once the fallback has run, so every error reaches showShort. For
                // a code other than 404 with no stored message, the string passed is empty.
                msg?.let {
                    DcCore.appCoreConfig.toast.showShort(it)
                }
            }
        })
    }
}
