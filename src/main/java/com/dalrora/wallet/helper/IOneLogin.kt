/*
 * Callbacks for a one-tap login screen, covering support, tokens and fallbacks.
 */
package com.dalrora.wallet.helper

interface IOneLogin {
    fun support(isSupport: Boolean)
    fun useMobileLogin()
    fun close()
    fun startLogin(token: String)
    fun getTokenSuccess(token: String)
    fun switchNumber()
}
