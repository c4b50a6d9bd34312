/*
 * Builds a GET request for the user-detail URL, runs it on the IO dispatcher through
 * loadUserInfoGet and emits the parsed UserEntity, or null, to the flow collector.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.manager.AppConfigManager
import com.dalrora.wallet.model.entity.UserEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

internal suspend fun FlowCollector<UserEntity?>.loadUserInfoCollector(){
    val map = hashMapOf<String,Any?>()
    val path = StringBuilder()
    path.append(WalletApi.userDetail)
    if(map.isNotEmpty()){
        val args=StringBuilder()
        // Entries with null values are skipped, and each kept pair ends in "&", so {a=1, b=2}
        // builds "a=1&b=2&".
        map.forEach {
            args.apply {
                if(it.value!=null){
                    append(it.key).append("=").append(it.value.toString()).append("&")
                }
            }
        }
        if(args.isNotEmpty()){
            // dropLast(1) removes the trailing "&", so "a=1&b=2&" becomes "?a=1&b=2".
            path.append("?").append(args.dropLast(1))
        }
    }

    val request = Request.Builder().url(path.toString()).get().build()

    val requestPath=request.url.encodedPath
    var isNvc=false
    AppConfigManager.appConfig?.NVC?.path?.let{
        if(it.contains(requestPath)){
            isNvc=true
        }
    }

    // loadUserInfoGet blocks on execute(), so it runs on Dispatchers.IO; any exception it throws
    // leaves this collector before emit is reached.
    val result = withContext(Dispatchers.IO){
        loadUserInfoGet(request)
    }
    emit(result)
}
