/*
 * Moves one contract's detail fields between Android components by flattening them into a Parcel
 * and rebuilding them. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in the same order, so the two must be changed together.
 * Each nullable number is preceded by an int flag: 0 means null, and 1 means a value follows.
 */
package com.dalrora.wallet.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ContractDetailEntity(
    val id: String,   //唯一id
    val blockchainId: String?,     //区块链Id
    val name: String,     //名字
    val holderCount: Int?, //持有人数
    val transferCount: Int?, //转移次数
    val total: Int?,       //铸造数量
    val website: String?,  //网址
    val contractAddress: String? = "", //合约地址
    val type: String?,   //合约类型 ERC721  ERC1155
    val quantity: Int?,  //持有数量
    var createdAt: Long?  //铸造NFT的时间
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ContractDetailEntity> {
        override fun createFromParcel(parcel: Parcel): ContractDetailEntity {
            // Reads must match writeToParcel's order field for field. id and name are asserted
            // non-null, so a parcel holding null there throws.
            return ContractDetailEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ContractDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(blockchainId)
        parcel.writeString(name)
        // A lone 0 stands for null. A 1 is followed by the value itself.
        if (holderCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(holderCount)
        }
        if (transferCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transferCount)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        parcel.writeString(website)
        parcel.writeString(contractAddress)
        parcel.writeString(type)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // createdAt is a var, so a smart cast is not allowed here and !! is used after the
            // null check.
            parcel.writeLong(createdAt!!)
        }
    }

}
