/*
 * Record tying an id, asset and contract to optional time and quantity.
 */
package com.dalrora.wallet.model.entity

data class DealRecordEntity(
    val id : String,
    val createdAt: Long?,
    val asset: AssetBriefEntity,
    val quantity: Int?,
    val contract: ContractDetailEntity
)
