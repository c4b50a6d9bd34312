/*
 * Pairs a nullable list of DealDynamicEntity items with a nullable nextKey.
 */
package com.dalrora.wallet.model.entity

import java.util.ArrayList

data class DealDynamicsEntity(
    val list: ArrayList<DealDynamicEntity>?,
    val nextKey: Long?
)
