/*
 * Groups general-purpose bridge handlers under the module name "common": event tracking, the
 * current environment name, the app version and an HTTP request proxy. Each handler reads its
 * arguments from the event's params map. Except for mobClick, each one replies by turning the
 * event into a response and sending it through bridge when bridge is non-null. httpRequest replies
 * from OkHttp's callback, so its answer arrives after the handler has returned.
 */
package com.dalrora.core.bridge.bridge.module

import android.content.Context

import com.dalrora.core.DcCore
import com.dalrora.core.bridge.bridge.IBridgeModule
import com.dalrora.core.bridge.bridge.IJsBridge
import com.dalrora.core.bridge.bridge.XBridgeMethod
import com.dalrora.core.bridge.bridge.entity.BridgeEvent
import com.dalrora.core.env.EnvHelper
import com.dalrora.core.net.okHttpClient
import com.dalrora.core.tracking.TrackHelper
import com.dalrora.foundation.utils.PackageUtil

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 提供一些通用的方法
 */
class CommonModel(override var bridge: IJsBridge?, override var context: WeakReference<Context>?) :
    IBridgeModule {

    override fun moduleName(): String {
        return "common"
    }

    @XBridgeMethod
    fun mobClick(event: BridgeEvent) {
        // Any exception here, such as a null params map or a missing or non-string name, is caught
        // and ignored, and no response is sent either way.
        try {
            val params = event.params
            val name = params!!["name"] as String
            // A nested params value that is not a map becomes null rather than failing.
            @Suppress("UNCHECKED_CAST") val map = event.params?.get("params") as? Map<String, Any>
            TrackHelper.commonEvent(name, map);
        } catch (e: Exception) {
        }
    }

    @XBridgeMethod
    fun getenv(event: BridgeEvent) {
        val env = EnvHelper.currentEnv
        event.toResponse().success(env.envName)
        bridge?.let {
            event.toResponse().success(env.envName)?.send(it);
        }
    }

    @XBridgeMethod
    fun getVersion(event: BridgeEvent) {
        val version = PackageUtil.getVersionName(DcCore.application!!)
        val vc = PackageUtil.getVersionCode(DcCore.application!!)
        // For example, version "1.2.0" with code 12 yields app "Android1.2.0(12)".
        val app = mapOf("version" to version, "versionCode" to vc, "app" to "Android$version($vc)")
        event.toResponse().apply {
            bridge?.let {
                success(app)?.send(it);
            }
        }
    }

    @XBridgeMethod
    fun httpRequest(event: BridgeEvent) {
        val url = event.params!!["url"] as String
        val method = event.params!!["method"] as String
        // A missing body becomes an empty string, and the body is always tagged as JSON.
        val body = event.params!!["body"] as? String ?: ""
        @Suppress("UNCHECKED_CAST") val headers =
            event.params!!["headers"] as? Map<Any, Any> ?: emptyMap()
        val requestBody = body.toRequestBody("application/json;charset=utf-8".toMediaType())
        val builder = Request.Builder().url(url)
        if (headers.isNotEmpty()) {
            for ((key, value) in headers) {
                builder.addHeader(key.toString(), value.toString())
            }
        }

        // Only "get" and "GET" select a GET without a body; any other string, such as "post", is
        // passed as-is together with requestBody.
        val request = when (method) {
            "get", "get".uppercase(Locale.ROOT) -> builder.get().build()
            else -> builder.method(method, requestBody).build()
        }

        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                bridge?.let {
                    event.toResponse().error("-1", e.message.orEmpty())?.send(it);
                }
            }

            // The status code is not checked, so any completed exchange, including error statuses,
            // is reported as success with the raw text under "result".
            override fun onResponse(call: Call, response: Response) {
                val responseBody = response.body?.string() ?: ""
                val retObj = mutableMapOf<String, Any>()
                retObj["result"] = responseBody
                bridge?.let {
                    event.toResponse().success(retObj)?.send(it);
                }
            }
        })
    }

}
