/*
 * Share scene that saves an image share to the gallery through MediaStore. Inside a main-thread
 * coroutine, the bitmap is taken from the media or loaded from its url. It is then written as JPEG
 * on the IO dispatcher, and the outcome is shown as a toast. Non-image media are ignored.
 */
package com.dalrora.core.share.core.sence

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.dalrora.core.DcCore
import com.dalrora.core.share.core.inter.IShareScene
import com.dalrora.core.share.core.media.IShareMedia
import com.dalrora.core.share.core.media.MediaImage
import com.dalrora.foundation.utils.image.ImageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the shared picture to the gallery.
 */
class DownloadScene(val context: Context) : IShareScene {

    override fun share(mediaType: IShareMedia) {
        if (mediaType !is MediaImage) return
        // Each call creates its own MainScope, which is not tied to any lifecycle.
        MainScope().launch {
            val bitmap = mediaType.imageData
                ?: mediaType.imageUrl?.let { ImageHelper.loadBitmapFromUrl(context, it) }
            // When neither the image data nor the url yields a bitmap, save is skipped and the
            // failure toast shows.
            val saved = bitmap != null && withContext(Dispatchers.IO) { save(bitmap) }
            DcCore.appCoreConfig.toast.showShort(if (saved) "已保存到相册" else "保存失败")
        }
    }

    /**
     * Any exception thrown while inserting or writing, such as a storage error, makes the result
     * false.
     */
    private fun save(bitmap: Bitmap): Boolean = try {
        val values = ContentValues().apply {
            // The millisecond timestamp gives each save its own display name.
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // True only when a row was inserted, a stream was opened and compress reported success.
        uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } == true
    } catch (e: Exception) {
        false
    }
}
