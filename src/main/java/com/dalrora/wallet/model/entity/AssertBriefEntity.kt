/*
 * Wraps a single url string and makes it Parcelable; the one string is written and read back
 * through CREATOR.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Common URL 数据结构
 */
data class AssertBriefEntity(
    val url:String
): Parcelable {
    /**
     * Because of the !!, a null string read from the parcel throws a NullPointerException instead
     * of giving an entity with no url.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssertBriefEntity> {
        override fun createFromParcel(parcel: Parcel): AssertBriefEntity {
            return AssertBriefEntity(parcel)
        }

        override fun newArray(size: Int): Array<AssertBriefEntity?> {
            return arrayOfNulls(size)
        }
    }
}
