/*
 * Server business error codes; BizError.createError maps only ERROR_NEED_UPDATE.
 */
@file:JvmName("BizErrorKt")

package com.dalrora.wallet.manager.net.exception

const val ERROR_NEED_UPDATE = 1001
const val ERROR_VERIFY_NC = 1021
const val ERROR_VERIFY_SC = 1022
const val ERROR_VERIFY_LC = 1023
