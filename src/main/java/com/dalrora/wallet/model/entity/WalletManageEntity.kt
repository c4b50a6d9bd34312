/*
 * Pairs one blockchain with the list of wallet accounts under it.
 */
package com.dalrora.wallet.model.entity

data class WalletManageEntity(
    val blockchain: BlockChainEntity?,
    val accounts: ArrayList<WalletAccountEntity>?
)
