package com.dalrora.core.share.entity

/**
 * Share targets; code is the name used in a share uri's "platforms" query ("_"-separated).
 */
enum class DcSupportPlatform(val code: String) {
    WeChat("wechat"),
    WeChatMoments("moments"),
    WeChatMini("wechatMini"),
    SavePicture("savePicture"),
    Copy("copy")
}
