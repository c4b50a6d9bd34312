/*
 * Holds four nullable, mutable strings with no defaults, so every constructor call must pass all
 * four.
 */
package com.dalrora.wallet.model.entity

data class NameValueBean(

    var appid: String?,
    var ticket: String?,
    var randstr: String?,
    var ret: String?
)
