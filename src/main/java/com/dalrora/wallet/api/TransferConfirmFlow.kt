/*
 * Sends a transfer confirmation as a POST carrying requestId and isAgreed, and exposes the parsed
 * reply as a cold Flow that emits one value each time it is collected. The request is built and
 * executed on Dispatchers.IO. The JSON envelope is then read: a true err flag selects the error
 * path, otherwise the res node becomes the emitted value.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

import okhttp3.Request

/**
 * 转增确认
 *
 * @param requestId 请求ID
 * @param isAgreed 是否同意
 * @return Flow<Any?>
 */
fun transferConfirmFlow(
  requestId: String?,
  isAgreed: Boolean?
) = flow<Any?> {
  // The blocking OkHttp call and the parsing run on the IO dispatcher, and the block's last
  // expression is the value that gets emitted.
  val response = withContext(Dispatchers.IO) {
    val url = WalletApi.transferConfirm
    // Null arguments stay in the map as null values.
    val paramsMap = hashMapOf<String, Any?>().apply {
      this["requestId"] = requestId
      this["isAgreed"] = isAgreed
    }
    val headerMap = hashMapOf<String, String?>()
    val req = if (verifySet.contains(url)) {
      val req = Request.Builder()
      headerMap.forEach { entry ->
        entry.value?.let {
          if (it.isNotEmpty()) {
            req.addHeader(entry.key, it)
          }
        }
      }
      req.url(url).post(paramsMap.toRequestBody())
      val request = req.build()
      val path = request.url.encodedPath
      val nVCVerify = AppConfigManager.appConfig?.NVC?.path?.contains(path)
      request
    } else {
      val request = Request.Builder().url(url).post(paramsMap.toRequestBody()).build()
      val path = request.url.encodedPath
      val nVCVerify = AppConfigManager.appConfig?.NVC?.path?.contains(path)
      request
    }
    val resultStr = ApiManager.okHttpClient.newCall(req).execute().body?.string()
    // A missing or empty body becomes DcException 501 before any JSON parsing is tried.
    if (resultStr.isNullOrEmpty()) {
      throw DcException(501, "服务器数据错误")
    }
    JsonUtil.jackson
      .readTree(resultStr)
      .run {
        // err defaults to false when absent, so a reply without it is treated as success.
        if (path("err").asBoolean(false)) {
          val msg = path("msg").asText("请求失败")
          val code = path("code").asInt(500)
          // Codes that BizError knows run their errorAction and the flow emits null; other codes
          // throw DcException with the server msg and code, or the defaults of 500 and a generic
          // message.
          val errAction = BizError.createError(code)
          if (errAction == null) {
            throw DcException(code, msg)
          }
          errAction.errorAction?.invoke()
          null
        } else {
          // A missing or JSON-null res yields the string "success", so {"err":false} emits
          // "success"; otherwise res becomes untyped Maps, Lists or scalars through
          // TypeReference<Any>.
          val res = get("res")?.takeUnless { it.isNull }
          if (res == null) {
            JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
          } else {
            val data: Any = JsonUtil.jackson.readValue(res.toString(), object : TypeReference<Any>() {})
            data
          }
        }
      }
   }
   // Any exception thrown in the IO block reaches the collector before this line, so nothing is
   // emitted on failure.
   emit(response)
}
