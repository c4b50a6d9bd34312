/*
 * Defines the app's single error type and the mapping that turns any Throwable into it, so callers
 * can show one code and message. formatDcEx prints the stack trace, passes a DcException through
 * unchanged, and otherwise picks a code and message by exception type.
 */
package com.dalrora.wallet.manager.net.exception

import coil.network.HttpException
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import org.json.JSONException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * App error carrying the server's code and message.
 */
class DcException(val code: Int, override val message: String) : Exception(message) {
    val msg: String get() = message
}

@JvmName("formatDcExOf")
fun formatDcEx(e: Throwable) = e.formatDcEx()

fun Throwable.formatDcEx(): DcException {
    printStackTrace()
    return when (this) {
        is DcException -> {
            this
        }
        is java.net.SocketTimeoutException -> {
            // Checked before the IOException branch because a timeout is itself an IOException and
            // would otherwise be reported as 401.
            DcException(-300, "网络请求超时")
        }
        // Jackson 异常继承自 IOException，需先于网络异常判断
        is JsonParseException, is JsonGenerationException,
        is JSONException, is JsonMappingException -> {
            DcException(-200, "数据解析失败")
        }
        is HttpException, is java.net.SocketException,
        is UnknownHostException, is ConnectException,
        is IOException -> {
            DcException(401, "网络连接失败")
        }
        else -> {
            // Anything else keeps its own localized message, falling back to 加载失败 when there is
            // none.
            DcException(500, this.localizedMessage ?: "加载失败")
        }
    }
}
