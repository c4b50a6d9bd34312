/*
 * Holds a nullable redirect scheme and redirect URI, and both can be reassigned.
 */
package com.dalrora.wallet.model.entity

data class NotifySuccessEntity(var redirectScheme: String?,var redirect_uri:String?)
