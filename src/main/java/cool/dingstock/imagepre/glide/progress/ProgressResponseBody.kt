/*
 * Counts bytes as the wrapped body is read and reports the running total together with the body's
 * length. Content type and length pass straight through, and a null body acts as an empty one.
 */
package cool.dingstock.imagepre.glide.progress

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Wraps a response body and reports the bytes read so far under the request's url.
 */
class ProgressResponseBody(
    private val url: String,
    private val listener: InternalProgressListener,
    private val body: ResponseBody?
) : ResponseBody() {

    fun interface InternalProgressListener {
        fun onProgress(url: String, bytesRead: Long, totalBytes: Long)
    }

    /**
     * Built lazily once, so every call to source() shares one counter. A null body becomes an
     * empty Buffer, whose first read returns -1.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body?.source() ?: Buffer()) {
            var totalRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val read = super.read(sink, byteCount)
                // -1 marks the end of the stream, so nothing is reported for it.
                if (read != -1L) {
                    totalRead += read
                    // When the body's length is unknown, contentLength is -1 and the listener
                    // receives -1 as the total.
                    listener.onProgress(url, totalRead, contentLength())
                }
                return read
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = body?.contentType()

    override fun contentLength(): Long = body?.contentLength() ?: -1L

    override fun source(): BufferedSource = source
}
