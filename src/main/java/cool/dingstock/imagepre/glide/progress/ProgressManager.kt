/*
 * Reports download progress per URL. The client from okHttpClient wraps each network response body
 * in a ProgressResponseBody that calls LISTENER as bytes are read. LISTENER then looks up the
 * listener that addListener registered for that request URL. Listeners are keyed by URL string, so
 * a second registration for the same URL replaces the first, and a listener is dropped once it
 * reports completion. Progress for a URL with no registered listener is discarded, so register
 * before the request starts.
 */
package cool.dingstock.imagepre.glide.progress

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 加载进度管理
 *
 */
object ProgressManager {
    /**
     * Wrapped in a synchronized map so that each single put, get or remove call is atomic.
     */
    private val listenersMap: MutableMap<String, OnProgressListener> = Collections.synchronizedMap(
        HashMap()
    )
    private val LISTENER: ProgressResponseBody.InternalProgressListener =
        ProgressResponseBody.InternalProgressListener { url, bytesRead, totalBytes ->
            val listener = getProgressListener(url)
            if (listener != null) {
                // Example: 512 of 2048 bytes gives 25. A zero total makes the float division NaN
                // or infinite, which converts to 0 or Int.MAX_VALUE.
                val percentage: Int =
                    (bytesRead * 1.0f / totalBytes * 100f).toInt()
                val isComplete: Boolean = percentage >= 100
                listener.onProgress(url, isComplete, percentage, bytesRead, totalBytes)
                if (isComplete) {
                    // Because the listener is removed on completion, later callbacks for the same
                    // URL find no listener.
                    removeListener(url)
                }
            }
        }

    @JvmStatic
    val okHttpClient: OkHttpClient
        get() {
            val httpClientBuilder = OkHttpClient.Builder()
            // The interceptor replaces each response body with a progress-reporting wrapper keyed
            // on the full request URL string.
            httpClientBuilder.addNetworkInterceptor(Interceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                var response: Response = chain.proceed(request)
                response = response.newBuilder()
                    .body(
                        ProgressResponseBody(
                            request.url.toString(),
                            LISTENER,
                            response.body
                        )
                    )
                    .build()
                response
            })
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
            // Each read of this property builds a new client with its own interceptor and 30
            // second timeouts.
            return httpClientBuilder.build()
        }

    @JvmStatic
    fun addListener(url: String?, listener: OnProgressListener?) {
        if (!TextUtils.isEmpty(url) && listener != null) {
            listenersMap[url!!] = listener
            // Emits an immediate 1 percent, zero-byte update before any data arrives.
            listener.onProgress(url, false, 1, 0, 0)
        }
    }

    fun removeListener(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            listenersMap.remove(url)
        }
    }

    fun getProgressListener(url: String?): OnProgressListener? {
        // Returns null for an empty URL or when no listener is registered for it.
        return if (!TextUtils.isEmpty(url) && listenersMap != null && listenersMap.size != 0) listenersMap[url] else null
    }
}
