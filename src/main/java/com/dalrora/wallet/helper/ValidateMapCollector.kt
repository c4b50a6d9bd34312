/*
 * Turns each HTTP response from the slide captcha check into a value for a downstream flow
 * collector. It reads the body once as a string and throws DcException with code 501 when the body
 * is null or empty. Otherwise it dismisses the captcha fragment and then parses the JSON envelope.
 * An "err" reply either throws or, for a known business error, runs that error's action and emits
 * null. A success emits the parsed "res" node, or a "success" text value when "res" is absent.
 */
package com.dalrora.wallet.helper

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.helper.SlideCaptchaHelper.SlideFragment
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Response
import timber.log.Timber

internal class ValidateMapCollector(
    private val downstream: FlowCollector<Any?>,
    private val fragment: SlideFragment
) : FlowCollector<Response?> {
    override suspend fun emit(value: Response?) {
        // An OkHttp body can be read only once, so it is kept as a string for both the emptiness
        // check and the parse.
        val systemData = value?.body?.string()
        if (systemData.isNullOrEmpty()) {
            throw DcException(501, "服务器数据错误")
        } else {
            // The fragment is dismissed only after a non-empty body, so an empty reply throws with
            // the captcha still shown.
            fragment.dismissAllowingStateLoss()
            Timber.tag("SlideCaptchaHelper").d("滑块请求成功")
            val data = with(ApiManager) {
                val json = JsonUtil.jackson.readTree(systemData)
                val err = json.path("err").asBoolean(false)
                if (err) {
                    val msg = json.path("msg").asText("请求失败")
                    // A missing code defaults to 500; for example, {"err":true} alone leads to
                    // DcException(500, default message) unless BizError knows code 500.
                    val code = json.path("code").asInt(500)
                    // A known business error runs its action and yields no data
                    val error = BizError.createError(code) ?: throw DcException(code, msg)
                    error.errorAction?.invoke()
                    null
                } else {
                    val result = json.get("res")
                    if (result == null) {
                        val resultJn = JsonNodeFactory.instance.textNode("success")
                        JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(resultJn)
                    } else {
                        val parsed: Any = JsonUtil.jackson.readValue(result.toString(), ValidateDataType())
                        parsed
                    }
                }
            }
            // Null is emitted too, after a known business error has run its action.
            downstream.emit(data)
        }
    }
}
