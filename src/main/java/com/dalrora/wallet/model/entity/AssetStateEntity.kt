/*
 * Groups a message entity, an asset card, banner and wallet lists, all nullable.
 */
package com.dalrora.wallet.model.entity

data class AssetStateEntity(
    val pageInfo: ReadMsgEntity?,
    val assetsData: AssetCardEntity?,
    val banners: ArrayList<BannerEntity>?,
    val wallets: ArrayList<WalletAccountEntity>?
)
