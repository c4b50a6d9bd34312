/*
 * Carries app update details and makes them Parcelable. The Parcel constructor must read the eight
 * fields in exactly the order writeToParcel writes them, so a change to one must be mirrored in
 * the other. CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * description: app 更新信息数据格式
 */
data class AppUpdateInfoEntity(
    var updateContent: String? = null,
    var updateType: String? = null,
    val versionCode: Int? = null,
    val versionName: String? = null,
    val updateDesc: String? = null,
    val updateUrl: String? = null,
    val localUpdate: Boolean? = null,
    //应用市场地址
    val marketUrl: String? = null,
):Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateContent)
        parcel.writeString(updateType)
        // A null versionCode writes only the flag 0. A value of 7 writes 1 and then 7, which the
        // constructor reads back as two ints.
        if (versionCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(versionCode)
        }
        parcel.writeString(versionName)
        parcel.writeString(updateDesc)
        parcel.writeString(updateUrl)
        // A Boolean is stored as two ints, the flag and then 1 or 0. For example, false writes 1
        // and 0 and reads back as false.
        if (localUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (localUpdate) 1 else 0)
        }
        parcel.writeString(marketUrl)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpdateInfoEntity> {
        override fun createFromParcel(parcel: Parcel): AppUpdateInfoEntity {
            return AppUpdateInfoEntity(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AppUpdateInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
