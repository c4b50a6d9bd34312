package com.dalrora.core.manager

object DcAccountManager {

    /**
     * Process-wide current user. Null means no user is set.
     */
    var currentUser: IUser? = null
}
