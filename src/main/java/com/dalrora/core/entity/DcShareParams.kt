/*
 * Defines share payloads as a sealed family of link, mini-program and image parameters, each a
 * data class that is its own Parcelable. Each variant writes its fields to the Parcel in
 * declaration order, and its Parcel constructor reads them back in that same order. Adding or
 * reordering a field therefore means changing both sides together. No variant writes the base
 * platforms string, so after a round trip it holds its empty default.
 */
package com.dalrora.core.entity

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

/**
 * Every variant calls this constructor with no arguments, so platforms starts as an empty string
 * on each instance.
 */
sealed class DcShareParams(var platforms: String = "") : Parcelable {
    /**
     * 链接分享参数
     */
    data class LinkShareParam(
        var title: String? = null,
        var content: String? = null,
        val url: String? = null,
        val imageUrl: String? = null
    ) : DcShareParams() {
        /**
         * Reads four strings by position into title, content, url and imageUrl; a null written by
         * writeString is read back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(content)
            parcel.writeString(url)
            parcel.writeString(imageUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LinkShareParam> {
            override fun createFromParcel(parcel: Parcel): LinkShareParam {
                return LinkShareParam(parcel)
            }

            override fun newArray(size: Int): Array<LinkShareParam?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 小程序分享参数
     */
    data class MiniShareParams(
        /**
         * 分享标题
         */
        var title: String? = null,
        /**
         * 网页链接
         */
        var webpageLink: String? = null,
        /**
         * 分享图片
         */
        var imageUrl: String? = null,
        /**
         * 小程序的路径
         */
        var path: String? = null,
        /**
         * 小程序的描述
         */
        var desc: String? = null,
        /**
         * 小程序类型
         */
        var type: String? = null
    ) : DcShareParams() {
        /**
         * Six reads map by position onto title, webpageLink, imageUrl, path, desc and type,
         * matching the write order below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(webpageLink)
            parcel.writeString(imageUrl)
            parcel.writeString(path)
            parcel.writeString(desc)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MiniShareParams> {
            override fun createFromParcel(parcel: Parcel): MiniShareParams {
                return MiniShareParams(parcel)
            }

            override fun newArray(size: Int): Array<MiniShareParams?> {
                return arrayOfNulls(size)
            }
        }

    }

    data class ImageShareParam(
        val imageUrl: String? = null,
        var imageBitmap: Bitmap? = null
    ) : DcShareParams() {
        /**
         * The image URL is read first, then the bitmap through this class's loader; a null bitmap
         * written by writeParcelable comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readParcelable<Bitmap>(ImageShareParam::class.java.classLoader)
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            // Passes the caller's flags through to the bitmap's own parcelling.
            parcel.writeParcelable(imageBitmap, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ImageShareParam> {
            override fun createFromParcel(parcel: Parcel): ImageShareParam {
                return ImageShareParam(parcel)
            }

            override fun newArray(size: Int): Array<ImageShareParam?> {
                return arrayOfNulls(size)
            }
        }

    }
}
