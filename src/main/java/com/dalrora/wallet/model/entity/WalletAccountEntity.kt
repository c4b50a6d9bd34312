/*
 * Holds one wallet account with its optional blockchain and flags, and lets Android pass it
 * between components as a Parcelable. writeToParcel emits the fields in a fixed sequence and
 * createFromParcel reads them back in that same sequence, so the two must change together. A
 * nested BlockChainEntity is written and read through its own parcel methods inside the same
 * stream.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WalletAccountEntity(
    var blocked: Boolean?,
    val id: String?,
    val blockchainId: String?,
    val walletName: String?,
    val walletAddress: String?,
    var updatePush: Boolean = false,
    var hasSelected: Boolean = false,
    val blockchain: BlockChainEntity?,
    val isSyncing: Boolean? = false,
    val keypairHosted: Boolean? = false,
    val mnemonicHosted: Boolean? = false,
    var type:String? = "",
) :
    Parcelable {

    // Nullable values are written as a presence flag followed by the value itself
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: null writes the single int 0; true writes 1 then 1; false writes 1 then 0.
        blocked?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(id)
        parcel.writeString(blockchainId)
        parcel.writeString(walletName)
        parcel.writeString(walletAddress)
        // Non-null flags skip the presence marker and take one int each.
        parcel.writeInt(if (updatePush) 1 else 0)
        parcel.writeInt(if (hasSelected) 1 else 0)
        // The nested entity's fields land inline here, so its own write and read order must agree
        // too.
        blockchain?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        isSyncing?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        keypairHosted?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        mnemonicHosted?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletAccountEntity> {
        /**
         * Constructor arguments are evaluated left to right, which keeps each read aligned with
         * the matching write above.
         */
        override fun createFromParcel(parcel: Parcel): WalletAccountEntity = WalletAccountEntity(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BlockChainEntity.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<WalletAccountEntity?> = arrayOfNulls(size)
    }
}
