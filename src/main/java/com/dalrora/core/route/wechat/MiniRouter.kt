package com.dalrora.core.route.wechat

import android.net.Uri
import com.dalrora.core.DcCore
import com.dalrora.core.env.EnvConfig
import com.dalrora.core.env.EnvHelper
import com.dalrora.core.helper.WeChatHelper
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens a WeChat mini program named by a route uri: path, userName (original id) and type
 * (0 release, 1 test, 2 preview; by default the one of the current environment).
 */
object MiniRouter {

    fun openMiNi(uri: Uri) {
        val context = DcCore.application
        val config = DcCore.appCoreConfig.wxConfig
        if (!WXAPIFactory.createWXAPI(context, config.wxAppId).isWXAppInstalled) {
            DcCore.appCoreConfig.toast.showShort("请先安装微信")
            return
        }
        val type = uri.getQueryParameter("type")?.toIntOrNull() ?: when (EnvHelper.currentEnv) {
            is EnvConfig.Product -> 0
            is EnvConfig.Pre -> 2
            else -> 1
        }
        WeChatHelper().launchMiniProgram(
            context,
            uri.getQueryParameter("path") ?: "",
            uri.getQueryParameter("userName") ?: config.wxOriginalId,
            config.wxAppId,
            type
        )
    }
}
