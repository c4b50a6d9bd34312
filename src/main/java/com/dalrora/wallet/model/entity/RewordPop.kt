/*
 * Bundles six token and contract strings with an optional ContractDetailEntity and an optional
 * AssertBriefEntity so the whole record can travel in a Parcel. The six strings come first. Each
 * nested object follows behind an int presence flag. The constructor must read in the same order
 * that writeToParcel writes.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

data class RewordPop (
    val tokenId: String?,
    val protocol: String?,
    val blockchainId: String?,
    val tokenName: String?,
    val contractAddress: String?,
    val contractName: String?,
    val contract: ContractDetailEntity?,
    val asset: AssertBriefEntity?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            ContractDetailEntity.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            AssertBriefEntity.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tokenId)
        parcel.writeString(protocol)
        parcel.writeString(blockchainId)
        parcel.writeString(tokenName)
        parcel.writeString(contractAddress)
        parcel.writeString(contractName)
        if (contract == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline, so its layout must match what its
            // CREATOR reads back.
            contract.writeToParcel(parcel, flags)
        }
        if (asset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            asset.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewordPop> {
        override fun createFromParcel(parcel: Parcel): RewordPop {
            return RewordPop(parcel)
        }

        override fun newArray(size: Int): Array<RewordPop?> {
            return arrayOfNulls(size)
        }
    }

}
