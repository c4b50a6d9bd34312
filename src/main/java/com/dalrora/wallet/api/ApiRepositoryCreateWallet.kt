/*
 * Builds a POST to WalletApi.walletCreate whose body holds blockchainId and walletName, sends it
 * through postRequest, and emits the parsed result to the flow collector. When the path is in
 * verifySet, non-empty header entries are added first. The header map starts empty, so both
 * branches send the same request.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.manager.net.toRequestBody
import com.dalrora.wallet.manager.net.verifySet
import com.fasterxml.jackson.core.type.TypeReference
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Request

internal suspend fun FlowCollector<Any?>.emitWalletCreate(blockchainId: String,walletName: String ) {
val findPath: String = WalletApi.walletCreate
val paramsValue:HashMap<String,String> =
  hashMapOf(
  Pair("blockchainId",blockchainId)
  ,Pair("walletName",walletName)
  )
val param:Map<String,Any>
  = paramsValue
  
val headerValue:HashMap<String,String?> =
  hashMapOf()
  
val header:Map<String,String?>
  = headerValue

  if(verifySet.contains(findPath)){
    // paths in verifySet also carry the non-empty header entries
    val requestBuilder = Request.Builder().let { requestBuilder ->
      for ((key, value) in header) {
        // Null or empty header values are skipped rather than sent as blank headers.
        if(!value.isNullOrEmpty()){
          requestBuilder.addHeader(key, value)
        }
      }
      requestBuilder.url(findPath).post(param.toRequestBody())
    }.build()
    
    val path = requestBuilder.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(path) == true
    
    // postRequest returns null after a known business error, so collectors may receive null.
    val postRequest = postRequest(requestBuilder, object : TypeReference<Any?>() {})
    emit(postRequest)
  }else{
    val requestBuilder = Request.Builder().let { requestBuilder ->
      requestBuilder.url(findPath).post(param.toRequestBody())
    }.build()
    
    val path = requestBuilder.url.encodedPath
    AppConfigManager.getAppConfig()?.NVC?.path?.contains(path) == true
    
    val postRequest = postRequest(requestBuilder, object : TypeReference<Any?>() {})
    emit(postRequest)
  }
  
}
