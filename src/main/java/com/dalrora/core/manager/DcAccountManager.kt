/*
 * Keeps the current user in memory; it is null until someone sets it.
 */
package com.dalrora.core.manager

object DcAccountManager {

    private var currentUser: IUser? = null

    fun getCurrentUser() = currentUser

    fun setCurrentUser(user: IUser?) {
        currentUser = user
    }
}
