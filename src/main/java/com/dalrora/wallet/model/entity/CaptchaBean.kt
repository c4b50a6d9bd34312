/*
 * Wraps one mutable, nullable NameValueBean with no default value.
 */
package com.dalrora.wallet.model.entity

data class CaptchaBean(
    var nameValuePairs: NameValueBean?
)
