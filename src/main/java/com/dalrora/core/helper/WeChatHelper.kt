/*
 * Asks the installed WeChat app, through the WeChat OpenSDK, to open either a mini program page or
 * a customer-service chat. Each of the two Context-based methods creates its own IWXAPI and calls
 * sendReq. The app id and original id default to values from DcCore.appCoreConfig.wxConfig. The
 * Uri overload reads corpId and url from the query string and forwards them to the
 * customer-service method with the application context.
 */
package com.dalrora.core.helper

import android.content.Context
import android.net.Uri
import com.dalrora.core.DcCore
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatHelper {

    /**
     * 打开小程序
     *
     * @param context Context
     * @param path 小程序页面路径
     * @param userName 小程序原始 ID
     * @param miniprogramType 小程序类型 -> 正式版:0，测试版:1，体验版:2
     */
    fun launchMiniProgram(
        context: Context,
        path: String,
        userName: String = DcCore.appCoreConfig.wxConfig.wxOriginalId,
        wxAppId: String = DcCore.appCoreConfig.wxConfig.wxAppId,
        miniprogramType: Int = 0
    ) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, wxAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The type is passed to WeChat as given, and values outside 0 to 2 are not checked here.
        req.miniprogramType = miniprogramType// 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    fun launchWechatCustomer(
        context: Context,
        url: String = "https://work.weixin.qq.com/kfid/YOUR_KF_ID",
        id: String = "YOUR_CORP_ID"
    ) {
        // Unlike launchMiniProgram, the caller cannot override the app id here, because it is
        // always read from config.
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, DcCore.appCoreConfig.wxConfig.wxAppId)
        // 打开客服会话所需的最低微信 API 版本
        if (api.wxAppSupportAPI >= 671090490) {
            val req: WXOpenCustomerServiceChat.Req =
                WXOpenCustomerServiceChat.Req()
            req.corpId = id //企业ID
            req.url = url //客服URL
            api.sendReq(req)
        } else {
            DcCore.appCoreConfig.toast.showShort("当前微信版本过低，请升级以后重试")
        }
    }

    fun launchWechatCustomer(uri: Uri) {
        // A missing query parameter becomes an empty string, not the other overload's default,
        // because explicit arguments are passed for both.
        val id: String? = uri.getQueryParameter("corpId")
        val url: String? = uri.getQueryParameter("url")
        return launchWechatCustomer(
            DcCore.application,
            url ?: "",
            id ?: ""
        )
    }

}
