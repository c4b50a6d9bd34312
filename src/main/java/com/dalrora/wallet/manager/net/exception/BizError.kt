/*
 * Maps server error codes to client actions that the response parsers run instead of throwing.
 * createError returns an UpdateAppError for ERROR_NEED_UPDATE, whose default action opens the
 * dialog/host route over the top activity; any other code yields null, so the caller throws
 * DcException.
 */
package com.dalrora.wallet.manager.net.exception

import com.dalrora.core.route.ext.toLink
import com.sankuai.waimai.router.Router
import unnamed.DcActivityManager

sealed class BizError(
    open val code: Int,
    open val errorAction: () -> Unit
) {

    data class UpdateAppError(
        override val code: Int = ERROR_NEED_UPDATE,
        override val errorAction: () -> Unit = {
            Router.startUri(
                DcActivityManager.getInstance().topActivity,
                "dialog/host".toLink()
            )
        }
    ) : BizError(code, errorAction)

    companion object {
        fun createError(code: Int): BizError? {
            return when (code) {
                ERROR_NEED_UPDATE -> {
                    UpdateAppError()
                }
                else -> {
                    null
                }
            }
        }
    }
}
