/*
 * Two bitmap shrinkers. compressBySampleSize halves the dimensions until they fit and re-decodes a
 * JPEG copy with that sample size. compressByQuality binary-searches the JPEG quality against a
 * byte budget. Both return null for null or zero-sized input, and recycle the source only when
 * asked.
 */
package com.dalrora.foundation.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

object CompressUtil {

    /**
     * Decodes the bitmap again with the smallest power-of-two sample size that fits it into
     * maxWidth x maxHeight.
     */
    fun compressBySampleSize(src: Bitmap?, maxWidth: Int, maxHeight: Int, recycle: Boolean): Bitmap? {
        if (src == null || src.width == 0 || src.height == 0) return null
        var sampleSize = 1
        var width = src.width
        var height = src.height
        // For 4000x3000 into 1080x1080, the loop goes 2000x1500, then 1000x750, giving sampleSize
        // 4.
        while (width > maxWidth || height > maxHeight) {
            width = width shr 1
            height = height shr 1
            sampleSize = sampleSize shl 1
        }
        // When the bitmap already fits, the source itself is returned and is never recycled.
        if (sampleSize == 1) return src
        // The copy is encoded as JPEG, so any transparency is lost.
        val bytes = ByteArrayOutputStream().also { src.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        if (recycle && !src.isRecycled) src.recycle()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }

    /**
     * JPEG bytes of the bitmap at the highest quality whose size stays within maxByteSize.
     */
    fun compressByQuality(src: Bitmap?, maxByteSize: Long, recycle: Boolean): ByteArray? {
        if (src == null || src.width == 0 || src.height == 0 || maxByteSize <= 0) return null
        val out = ByteArrayOutputStream()
        fun encode(quality: Int): ByteArray {
            out.reset()
            src.compress(Bitmap.CompressFormat.JPEG, quality, out)
            return out.toByteArray()
        }
        var bytes = encode(100)
        // When quality 100 fits the budget, those bytes are kept.
        if (bytes.size > maxByteSize) {
            bytes = encode(0)
            // When quality 0 is not under the limit, the quality-0 bytes are returned as the
            // smallest result.
            if (bytes.size < maxByteSize) {
                var low = 0
                var high = 100
                var best = bytes
                // Binary search over qualities 0..100 for the highest that fits, in about seven
                // encodes. A fit at mid 50 moves low to 51; a miss at 75 moves high to 74, and so
                // on.
                while (low <= high) {
                    val mid = (low + high) / 2
                    val current = encode(mid)
                    if (current.size <= maxByteSize) {
                        best = current
                        low = mid + 1
                    } else {
                        high = mid - 1
                    }
                }
                bytes = best
            }
        }
        if (recycle && !src.isRecycled) src.recycle()
        return bytes
    }
}
