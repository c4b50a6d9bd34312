/*
 * Executes a prepared OkHttp request off the main thread and unwraps the JSON envelope: a true
 * "err" flag either throws or runs a registered error action and yields null, while success
 * decodes "res" with the caller's type reference.
 */
package com.dalrora.wallet.api

import com.dalrora.core.json.JsonUtil
import com.dalrora.wallet.manager.net.ApiManager
import com.dalrora.wallet.manager.net.exception.BizError
import com.dalrora.wallet.manager.net.exception.DcException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

  internal suspend fun postRequest(request:Request,typeRef:TypeReference<Any?>):Any?=withContext(Dispatchers.IO){
      // The blocking execute() call is why the body runs on Dispatchers.IO.
      val string = ApiManager.okHttpClient.newCall(request).execute().body?.string()

      if(string.isNullOrEmpty()){
        throw DcException(501,"服务器数据错误")
      }
      val readTree = JsonUtil.jackson.readTree(string)

      // A missing or non-boolean "err" reads as false, so such replies take the success path.
      if(readTree.path("err").asBoolean(false)){
        //err true
        val des = readTree.path("msg").asText("请求失败")
        val code = readTree.path("code").asInt(500)
        // Codes that BizError does not know throw DcException with the server message.
        val createError = BizError.createError(code)
          ?: throw DcException(code,des)
        createError.errorAction?.let { it() }
        return@withContext null
      }else{
        //成功 err false
        val resJsonNodes = readTree["res"]
        //有可能返回空
        if(resJsonNodes==null || resJsonNodes.isNull){
          // An absent or null "res" still counts as success and yields the string "success".
          return@withContext JsonUtil.jackson.readerFor(Any::class.java).readValue<Any?>(JsonNodeFactory.instance.textNode("success"))
        }

        // "res" is re-serialized to text so it can be read with typeRef.
        val resp = resJsonNodes.toString()
        return@withContext JsonUtil.jackson.readValue<Any?>(resp,typeRef)!!
      }
  }
