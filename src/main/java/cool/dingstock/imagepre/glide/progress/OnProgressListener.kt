/*
 * Receives a url's download progress: completion flag, percent and byte counts.
 */
package cool.dingstock.imagepre.glide.progress

interface OnProgressListener {
    fun onProgress(url: String?, isComplete: Boolean, percentage: Int, bytesRead: Long, totalBytes: Long)
}
