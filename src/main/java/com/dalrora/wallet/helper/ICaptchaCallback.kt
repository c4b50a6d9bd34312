/*
 * Receives the captcha verification result, which may be null.
 */
package com.dalrora.wallet.helper

import com.dalrora.wallet.model.entity.NameValueBean

interface ICaptchaCallback {
    fun onVerifyCallback(captchaBean: NameValueBean?)
}
