package com.dalrora.core.net

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

object Net {

    /**
     * Blocking GET; returns the body text, throws IOException on a failed call or a non-2xx answer.
     */
    fun request(url: String): String {
        okHttpClient.newCall(Request.Builder().url(url).get().build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} $url")
            return it.body?.string().orEmpty()
        }
    }
}
