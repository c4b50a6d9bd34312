/*
 * Holds a url and msg pair that can cross Parcel boundaries: writeToParcel writes url then msg,
 * and the Parcel constructor reads them back in that same order for CREATOR.
 */
package com.dalrora.core.entity

import android.os.Parcel
import android.os.Parcelable

data class CommonConfigEntity(
    var url: String? = "",
    var msg: String? = ""
) : Parcelable {
    /**
     * A null written for either field comes back as null here, not the empty-string default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonConfigEntity> {
        override fun createFromParcel(parcel: Parcel): CommonConfigEntity {
            return CommonConfigEntity(parcel)
        }

        override fun newArray(size: Int): Array<CommonConfigEntity?> {
            return arrayOfNulls(size)
        }
    }

}
