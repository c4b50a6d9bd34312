/*
 * Lists two output kinds: a private key or a mnemonic phrase.
 */
package com.dalrora.wallet.ui.dialog

enum class OutputType {
    PrivateKey,
    MnemonicPhrase
}
