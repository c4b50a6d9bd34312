/*
 * Asset media fields plus a derived image link.
 */
package com.dalrora.wallet.model.entity

data class DetailAssetEntity(
    val type: String?,
    val url: String?,
    val thumbnail: String?,
    val length: Int?,
){
    val imageUrl: String? get() {
      // A null or empty thumbnail falls back to url, which may itself be null.
      return  if (thumbnail.isNullOrEmpty()) url else thumbnail
    }
}
