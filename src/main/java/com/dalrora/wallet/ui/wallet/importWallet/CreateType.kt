/*
 * Parcelable enum of three wallet modes, each with a display title and a string code.
 */
package com.dalrora.wallet.ui.wallet.importWallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CreateType(val title: String, val type: String) : Parcelable {
    Follow("观察钱包", "follow"),
    Create("创建钱包", "create"),
    LeadIn("导入钱包", "import");
}
