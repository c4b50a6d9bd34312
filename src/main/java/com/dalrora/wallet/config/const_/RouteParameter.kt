/*
 * Groups four string key constants so callers share one spelling of each.
 */
package com.dalrora.wallet.config.const_

object RouteParameter {
    const val Is_Key = "isKey"
    const val importType = "importType"
    const val Output_Content = "outputContent"
    const val isRouteToWalletHint = "isRouteToWalletHint"
}
