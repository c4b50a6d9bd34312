/*
 * Carries eight nullable fields through Android Parcels. The secondary constructor reads values in
 * exactly the order writeToParcel writes them, so the two must always be changed together. Each
 * nullable number is preceded by an int flag: 0 means null and nothing follows, 1 means the value
 * comes next.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

data class OpenPopConfig(
    val startAt: Long?,
    val endAt: Long?,
    val targetUrl: String?,
    val width: Int?,
    val height: Int?,
    val imageUrl: String?,
    val weight: Int?,
    val configVersion: Long?
) : Parcelable {
    /**
     * For example, with startAt = null and endAt = 5, the parcel holds int 0, then int 1 and long
     * 5. The reads below consume exactly that.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (startAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startAt)
        }
        if (endAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endAt)
        }
        // Strings need no flag, because writeString records null itself.
        parcel.writeString(targetUrl)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(imageUrl)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (configVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(configVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Android Parcelable machinery finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<OpenPopConfig> {
        override fun createFromParcel(parcel: Parcel): OpenPopConfig {
            return OpenPopConfig(parcel)
        }

        override fun newArray(size: Int): Array<OpenPopConfig?> {
            return arrayOfNulls(size)
        }
    }
}
