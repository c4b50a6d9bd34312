/*
 * Enumerates configuration entries, each carrying a path string.
 */
package com.dalrora.wallet.model.entity

/**
 * Each path equals its constant's name, except certification's.
 */
enum class EConfigUrl(val path:String) {
    certification("userIndentify"),//用户认证
    userAgreement("userAgreement"),//用户协议
    privacyUrl("privacyUrl"),//隐私协议
    externalInformationUrl("externalInformationUrl"),
    personalInformationUrl("personalInformationUrl"),
    customerService("customerService"),//客服
}
