/*
 * Holds the logged-in user's fields and exposes sessionToken as IUser's token.
 */
package com.dalrora.wallet.model.entity

import com.dalrora.core.manager.IUser
import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * The logged-in user; the session token is sent as the "token" header.
 */
data class UserEntity(
    override var userId: String? = null,
    var sessionToken: String? = null,
    var mobile: String? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var quickOauth: Boolean? = null,
    var authentication: Boolean? = null,
) : IUser {
    /**
     * token reads and writes sessionToken and is left out of JSON, so the value is serialized only
     * once, under sessionToken.
     */
    @get:JsonIgnore
    override var token: String?
        get() = sessionToken
        set(value) {
            sessionToken = value
        }

    fun isAuthentication() = authentication == true
}
