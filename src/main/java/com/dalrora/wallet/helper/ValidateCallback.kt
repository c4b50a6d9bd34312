/*
 * Bridges the slide-captcha callback into a shared flow: each result code is logged and offered to
 * resFlow without suspending.
 */
package com.dalrora.wallet.helper

import com.dalrora.wallet.helper.SlideCaptchaHelper.ISlideCallBack
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

internal class ValidateCallback(
    private val resFlow: MutableSharedFlow<String>
) : ISlideCallBack {
    override fun onCallback(resultCode: String) {
        Timber.tag("SlideCaptchaHelper").d(resultCode)
        resFlow.tryEmit(resultCode)
    }
}
