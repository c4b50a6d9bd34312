/*
 * Fetches images through Glide on the IO dispatcher, converts between bitmaps and byte arrays, and
 * shrinks bitmaps toward a size budget. Loading falls back to the bundled launcher icon on any
 * exception, while file download returns null instead. Budgeted compression first samples toward
 * 1080 by 1920 and only then hands the result to quality compression, decoding the returned bytes
 * back into a bitmap.
 */
package com.dalrora.foundation.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.dalrora.dc_core.R
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object ImageHelper {
    /**
     * Blocks an IO thread on Glide's future; a target size is passed only when both width and
     * height are given, otherwise Glide chooses the size.
     */
    suspend fun loadBitmapFromUrl(context: Context, imageUrl: String, width: Int? = null, height: Int? = null): Bitmap? {
        return try {
            withContext(Dispatchers.IO) {
                async<Bitmap> {
                    val glide = Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                    if (width != null && height != null) {
                        glide.submit(width, height)
                            .get()
                    }else {
                        glide.submit()
                            .get()
                    }
                }
            }.await()
        } catch (e: Exception) {
            // Any exception thrown while loading, including cancellation, yields the launcher icon
            // instead of propagating.
            BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
        }
    }

    /**
     * Returns the file Glide downloaded for the URL, or null on any exception.
     */
    suspend fun downloadFile(context: Context, imageUrl: String, width: Int? = null, height: Int? = null): File? {
        return try {
            withContext(Dispatchers.IO) {
                async<File> {
                    val glide = Glide.with(context)
                        .downloadOnly()
                        .load(imageUrl)
                    if (width != null && height != null) {
                        glide.submit(width, height)
                            .get()
                    }else {
                        glide.submit()
                            .get()
                    }
                }
            }.await()
        } catch (e: Exception) {
            null
        }
    }

    fun checkBitmapSize(bitmap: Bitmap, targetSize: Int): Boolean {
        // targetSize is in kilobytes here: with 200, the bitmap passes only if it occupies under
        // 204800 bytes.
        return bitmap.allocationByteCount < targetSize * 1024
    }

    fun bytes2Bitmap(bytes: ByteArray?): Bitmap? {
        // Null or empty input returns null without decoding, and bytes BitmapFactory cannot decode
        // also give null.
        return if (bytes == null || bytes.size == 0) null else BitmapFactory.decodeByteArray(
        bytes,
        0,
        bytes.size
        )
    }

    fun bitmap2Bytes(bitmap: Bitmap?, format: Bitmap.CompressFormat?, quality: Int): ByteArray? {
        if (bitmap == null) return null
        val baos = ByteArrayOutputStream()
        // format and quality go straight to compress, where quality is on its 0 to 100 scale.
        bitmap.compress(format, quality, baos)
        return baos.toByteArray()
    }


    /**
     * 压缩
     */
    suspend fun compressionBitmap(bitmap: Bitmap, targetSize:Long): Bitmap? {
        // Here targetSize is in bytes; a bitmap whose allocation is already under it is returned
        // unchanged.
        if (bitmap.allocationByteCount < targetSize){
            return bitmap
        }
        return withContext(Dispatchers.IO) {
            // Sampling runs first, and the non-null assertion throws if it returns null.
            var compressBySampleSize = CompressUtil.compressBySampleSize(bitmap, 1080, 1920, false)
            if (compressBySampleSize!!.byteCount > targetSize) {
                // Quality compression continues from the sampled result.
                compressBySampleSize = bytes2Bitmap(
                    CompressUtil.compressByQuality(
                        compressBySampleSize,
                        targetSize,
                        false
                    )
                )
            }
            // Either the sampled bitmap or the decode of the quality-compressed bytes, which is
            // null if that decode fails.
            compressBySampleSize
        }
    }

    /**
     * 压缩
     */
    suspend fun compressionBitmap(imageData: Bitmap): Bitmap? {
        // Only sampling is applied here, with no size check or quality pass.
        return withContext(Dispatchers.Default) {
            withContext(Dispatchers.IO) {
                CompressUtil.compressBySampleSize(imageData, 1080, 1920, false)
            }
        }
    }
}
