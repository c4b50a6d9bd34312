/*
 * Image media with optional bitmaps or URLs for the image and thumbnail, with type id 3.
 */
package com.dalrora.core.share.core.media

import android.graphics.Bitmap

class MediaImage(
    val imageData: Bitmap? = null,
    val imageUrl: String? = null,
    val thumbBmp: Bitmap? = null,
    val thumbImageUrl: String? = null
) : IShareMedia {

    override var typeId: Int = 3

}
