/*
 * Masks card and phone numbers for display, prefixes prices with a yen sign, and abbreviates
 * counts in units of ten thousand.
 */
package com.dalrora.core.ext

fun String.privacyBankNumber(): String {
    var privacyStr = this
    if (this.isEmpty()) {
        privacyStr = ""
    } else if (this.length > 8) {
        // Strings longer than 8 keep their first and last four characters; 8 or fewer come back
        // unchanged.
        privacyStr = this.take(4) + "*********" + this.takeLast(4)
    }
    return privacyStr
}

fun String.privacyPhoneNumber(): String {
    var privacyStr = this
    if (this.isEmpty()) {
        privacyStr = ""
    } else if (this.length == 11) {
        privacyStr = this.take(3) + "****" + this.takeLast(4)
    }
    return privacyStr
}

fun String.adapterPrice(): String {
    return if (this.startsWith("￥")
        || this.startsWith("¥")
        || this.startsWith("$")
        || this.startsWith("＄")
    ) this else "¥" + this
}

fun Int.formatW(): String {
    if (this<0) return "0"
    if(this<=9999) return this.toString()
    // Truncates rather than rounds: 12345 gives "1.2w" and 19999 gives "1.9w".
    return "${this / 10000}.${(this % 10000) / 1000}w"
}
