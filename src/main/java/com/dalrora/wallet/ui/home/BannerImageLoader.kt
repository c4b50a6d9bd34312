/*
 * Builds shapeable image views for the banner and loads each banner path into them.
 */
package com.dalrora.wallet.ui.home

import android.content.Context
import android.widget.ImageView
import com.dalrora.wallet.ext.load
import com.google.android.material.imageview.ShapeableImageView
import com.youth.banner.loader.ImageLoader

class BannerImageLoader : ImageLoader() {
    override fun displayImage(context: Context?, path: Any?, imageView: ImageView?) {
        // Paths are cast to String, so banner items must be strings; a null view skips loading.
        imageView?.load(path as String)
    }
    override fun createImageView(context: Context?): ImageView {
        val imageView = ShapeableImageView(context)
        imageView.strokeColor = null
        return imageView
    }
}
