/*
 * Declares a single top-level integer constant for this event package.
 */
package com.dalrora.wallet.model.event

const val user_login_out = 1
