/*
 * Builds route addresses by putting the scheme host from DcCore's app config in front of fixed
 * paths.
 */
package com.dalrora.core.route

import com.dalrora.core.DcCore

/**
 * 路由地址常量
 **/

interface RouterConstant {
    companion object {
        /**
         * Read once, when the companion is first initialized, so every address below keeps the
         * host as it was then and later config changes are not picked up.
         */
        val baseUrl=DcCore.appCoreConfig.schemeConfig.schemeHost
        val externalWeb = "$baseUrl/browser/external"//WEB
        val internalWeb = "$baseUrl/browser/internal"//WEB
        val hybird = "$baseUrl/browser/hybird"//WEB
        val shareLink = "$baseUrl/share/link"//分享界面
        val shareImg = "$baseUrl/share/image"//直接分享图片
        val shareMp = "$baseUrl/share/mp"//小程序分享
        //小程序
        val mini="${baseUrl}/miniProgram"
        //客服
        val wxCustomer="${baseUrl}/customerService/open"
    }
}
