/*
 * Pairs an API address with a name, forming one selectable environment.
 */
package com.dalrora.env

data class EnvData(
    val apiUrl: String,
    val apiName: String
)
