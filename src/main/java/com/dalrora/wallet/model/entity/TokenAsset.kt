/*
 * Holds one nullable url string; TransferAssetEntity nests it as its tokenAsset field.
 */
package com.dalrora.wallet.model.entity

data class TokenAsset(
val url:String?
)
