package com.dalrora.core.route.handler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.dalrora.core.DcCore
import com.dalrora.core.route.RouterConstant
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

/**
 * 外部Web链接
 */
class ExternalWebUriHandler : UriHandler() {
    override fun shouldHandle(request: UriRequest): Boolean {
        val uri = request.uri
        val uriStr = uri.toString()
        if (uriStr.startsWith(RouterConstant.externalWeb)) return true

        //普通的www开头的网址
        if (uriStr.startsWith("www.") || uriStr.startsWith("http://www.") || uriStr.startsWith("https://www.")) return true

        //其他schema/或者是内部自定义schema,alipay://,wechat://,dalrora://,都不算
        return false
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        //?这样包裹着的外部web网址优先处理
        val uriStr: String = request.uri.toString()
        if (uriStr.startsWith(RouterConstant.externalWeb)) {
            try {
                // Any failure while parsing this target or launching it is reported as CODE_ERROR
                // instead of being thrown.
                val targetUri = Uri.parse(request.uri.getQueryParameter("url"))
                val intent = Intent()
                intent.data = Uri.parse(targetUri.toString())
                intent.action = Intent.ACTION_VIEW
                request.context.startActivity(intent)
                callback.onComplete(UriResult.CODE_SUCCESS)
            } catch (e: Exception) {
                callback.onComplete(UriResult.CODE_ERROR)
            }
            return
        }

        //典型的www.baidu.com
        val uri = request.uri.toString()
        if (uri.startsWith("www.")) {
            try {
                val intent = Intent()
                intent.data = Uri.parse("https://" + request.uri)
                intent.action = Intent.ACTION_VIEW
                request.context.startActivity(intent)
                callback.onComplete(UriResult.CODE_SUCCESS)
            } catch (e: Exception) {
                callback.onComplete(UriResult.CODE_ERROR)
            }
            return
        }

        //第三方App外链无法识别AppName,因此需要通过appname参数指定
        val appName = request.uri.getQueryParameter("appname")

        //其他的url链接,比如alipay://开头的,wechat://开头的,都是
        try {
            openThirdApp(request.context, request.uri.toString())
            callback.onComplete(UriResult.CODE_SUCCESS)
        } catch (e: Exception) {
            // When the appname query parameter is missing or empty, the generic message is shown
            // instead.
            if (!TextUtils.isEmpty(appName)) {
                DcCore.appCoreConfig.toast.showShort("请先安装$appName")
            } else {
                DcCore.appCoreConfig.toast.showShort("未安装相应App，无法前往")
            }
            callback.onComplete(UriResult.CODE_ERROR)
        }

    }

    /**
     * 打开第三方App
     */
    private fun openThirdApp(context: Context, uriStr: String) {
        //解码
        var uriStr = uriStr
        // Decoding first turns percent escapes such as %3A back into characters before parsing.
        uriStr = Uri.decode(uriStr)
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // NEW_TASK lets the launch work even when context is not an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse(uriStr)
        //未安装对应App时会抛出异常，由调用方处理
        context.startActivity(intent)
    }
}
