/*
 * Bundles nullable contract details, a Long key and an AssetEntity list; any field may be absent.
 */
package com.dalrora.wallet.model.entity

data class SeriesDetailEntity(
    val contract: ContractDetailEntity?,
    val nextKey: Long?,
    val list: List<AssetEntity>?
)
