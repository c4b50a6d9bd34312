/*
 * Describes one chain with its import options and caution text, and implements Parcelable by hand,
 * so writing and reading must follow the same field order.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 链实体类
 *
 */
data class BlockChainEntity(
     val id: String?,
     val name: String?,
     val imageUrl: String?,
     val canImportPriKey: Boolean?,
     val canImportAddress: Boolean?,
     val canImportMnemonicPhrase: Boolean?,
     val cautionStr: String?,
) : Parcelable {

    /**
     * The written order is id, name, imageUrl, the three Boolean options, then cautionStr, and
     * createFromParcel must read the fields back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // A null Boolean takes one int (0), while a set one takes two, so false is written as 1
        // then 0 and true as 1 then 1.
        if (canImportPriKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canImportPriKey) 1 else 0)
        }
        if (canImportAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canImportAddress) 1 else 0)
        }
        if (canImportMnemonicPhrase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canImportMnemonicPhrase) 1 else 0)
        }
        parcel.writeString(cautionStr)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockChainEntity> {
        override fun createFromParcel(parcel: Parcel): BlockChainEntity {
            return BlockChainEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BlockChainEntity?> {
            return arrayOfNulls(size)
        }
    }

}
