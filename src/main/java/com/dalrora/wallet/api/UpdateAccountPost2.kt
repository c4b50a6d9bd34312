/*
 * Runs a prebuilt request synchronously on the caller's thread and converts the err/msg/code/res
 * envelope into a result, throwing DcException on an empty body or an error code that BizError
 * does not handle.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.databind.node.JsonNodeFactory

import okhttp3.Request

// 执行请求并解析返回的 err/msg/code/res 结构
internal fun updateAccountPost2(request: Request): Any? {
  val resultStr = ApiManager.okHttpClient.newCall(request).execute().body?.string()
  if (resultStr.isNullOrEmpty()) {
    // An empty or missing body is reported as code 501 instead of being passed to the JSON parser.
    throw DcException(501, "服务器数据错误")
  }
  val rootNode = JsonUtil.jackson.readTree(resultStr)
  val isErr = rootNode.path("err").asBoolean(false)
  if (isErr) {
    val msg = rootNode.path("msg").asText("请求失败")
    val code = rootNode.path("code").asInt(500)
    val errAction = BizError.createError(code)
    // Unknown codes throw; known ones run their errorAction and yield null.
    if (errAction == null) {
      throw DcException(code, msg)
    }
    errAction.errorAction?.invoke()
    return null
  } else {
    // {"err":false} with no res returns "success"; a present res is re-serialized and read through
    // UpdateAccountPost2TypeRef.
    val resNode = rootNode.get("res")?.takeUnless { it.isNull }
      ?: return JsonUtil.jackson.readerFor(Any::class.java).readValue<Any>(JsonNodeFactory.instance.textNode("success"))
    val data: Any = JsonUtil.jackson.readValue(resNode.toString(), UpdateAccountPost2TypeRef())
    return data
  }
}
