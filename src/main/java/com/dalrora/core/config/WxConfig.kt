package com.dalrora.core.config

/**
 * Fields are mutable and default to empty. build() requires an instance but does not check its
 * values.
 */
data class WxConfig(
    /**
     * 微信 AppID
     */
    var wxAppId: String = "",
    /**
     * 微信原始账号ID
     */
    var wxOriginalId: String = "",
    /**
     * 自定义客服 ID
     */
    var wxCustomerId: String = ""
)
