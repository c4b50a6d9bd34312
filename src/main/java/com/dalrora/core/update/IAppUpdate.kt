/*
 * Decides whether the app must update toward a given target version string.
 */
package com.dalrora.core.update

interface IAppUpdate {

    fun needUpdate(targetVersion: String): Boolean
}
