/*
 * Holds the app configuration. Every field is nullable; reviewing defaults to false.
 */
package com.dalrora.wallet.model.entity

data class AppConfigEntity(
    val updateConfig: AppUpdateInfoEntity?,
    val bizAD: BizAdEntity?,
    val reviewing: Boolean? = false,
    val oauthScope: RuleEntity?,
    val walletAccount: WalletAccount? = null,
    var openPopConfig: OpenPopConfig? = null,
    val NVC: NvcEntity? = null
)
