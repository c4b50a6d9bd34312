/*
 * Models the kinds of shareable content as three singleton objects, each fixing the
 * DcSupportPlatform targets offered for it and sharing a mutable params slot. Parcelling writes
 * only a marker int, and reading returns the same singleton. As a result, params and
 * supportPlatforms are not carried in the Parcel itself.
 */
package com.dalrora.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.dalrora.core.share.entity.DcSupportPlatform

/**
 * params starts null, and because each category is a single instance, every holder of that object
 * sees the same value.
 */
sealed class ShareDataCategory(
    var params: DcShareParams? = null,//分享参数
    var supportPlatforms: ArrayList<DcSupportPlatform> //需要支持的平台
) : Parcelable {
    object Link :
        ShareDataCategory(supportPlatforms = arrayListOf(
            DcSupportPlatform.WeChat,
            DcSupportPlatform.WeChatMoments,
            DcSupportPlatform.Copy
        )) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // Consumes the marker written by writeToParcel so the parcel position stays
                // aligned; the value is ignored.
                parcel.readInt()
                return Link
            }

            override fun newArray(size: Int) = arrayOfNulls<Link>(size)
        }
    }

    object Image :
        ShareDataCategory(supportPlatforms = arrayListOf(
            DcSupportPlatform.WeChat,
            DcSupportPlatform.WeChatMoments,
            DcSupportPlatform.SavePicture
        )) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                parcel.readInt()
                return Image
            }

            override fun newArray(size: Int) = arrayOfNulls<Image>(size)
        }
    }

    /**
     * Mini-program content offers only the WeChatMini target.
     */
    object Mp : ShareDataCategory(supportPlatforms = arrayListOf(DcSupportPlatform.WeChatMini)) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Mp> {
            override fun createFromParcel(parcel: Parcel): Mp {
                parcel.readInt()
                return Mp
            }

            override fun newArray(size: Int) = arrayOfNulls<Mp>(size)
        }
    }
}
