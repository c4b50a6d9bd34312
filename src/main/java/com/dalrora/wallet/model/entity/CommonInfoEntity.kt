/*
 * Holds a url and a message, both mutable, nullable and empty by default.
 */
package com.dalrora.wallet.model.entity

data class CommonInfoEntity(
    var url: String? = "",
    var msg: String? = ""
)
