/*
 * Masks phone numbers for display.
 */
package com.dalrora.wallet.ext

/**
 * 隐藏转换手机号格式
 *
 * @return 138****0000
 */
fun String.privacyPhoneNumber(): String {
    if (isEmpty()) return ""
    // Only 11-character strings are masked, so 13800000000 becomes 138****0000; other lengths are
    // returned unchanged.
    if (length == 11) {
        return buildString {
            append(this@privacyPhoneNumber.take(3))
            append("****")
            append(this@privacyPhoneNumber.takeLast(4))
        }
    }
    return this
}
