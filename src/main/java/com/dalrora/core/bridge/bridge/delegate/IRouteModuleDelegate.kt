/*
 * Declares a single hook that takes a possibly null URL string to route.
 */
package com.dalrora.core.bridge.bridge.delegate

interface IRouteModuleDelegate {
    fun route(url: String?)
}
