/*
 * Login state: implementers that don't override isLogin report logged out.
 */
package com.dalrora.core.manager

interface IDcAccountState {

    val isLogin: Boolean
        get() = false

}
