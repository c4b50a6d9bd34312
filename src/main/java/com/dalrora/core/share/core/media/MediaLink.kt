package com.dalrora.core.share.core.media

import android.graphics.Bitmap

/**
 * Only webpageUrl is required. The title and description default to empty strings.
 */
class MediaLink(
    val webpageUrl: String,
    val title: String? = "",
    val content: String? = "",
    val thumbBitmap: Bitmap? = null,
    val thumbUrl: String? = null
) : IShareMedia {

    override var typeId: Int = 2

}
