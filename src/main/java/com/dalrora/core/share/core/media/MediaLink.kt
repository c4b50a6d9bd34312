package com.dalrora.core.share.core.media

import android.graphics.Bitmap

/**
 * Only linkUrl is required. The title and description default to empty strings.
 */
class MediaLink(
    val linkUrl: String,
    val linkTitle: String? = "",
    val linkDesc: String? = "",
    val thumbBitmap: Bitmap? = null,
    val thumbUrl: String? = null
) : IShareMedia {

    override var typeId: Int = 2

}
