/*
 * Bundles three optional config objects, and each one defaults to null when it is not supplied.
 */
package com.dalrora.wallet.model.entity

data class HomeConfigEntity (
    var openPopConfig: OpenPopConfig? = null,
    var updateConfig: AppUpdateInfoEntity? = null,
    val rewordPop: RewordPop? = null
)
