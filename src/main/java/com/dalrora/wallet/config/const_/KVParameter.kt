/*
 * Holds a single string constant, USER_AGREE_POLICY, for use as a key.
 */
package com.dalrora.wallet.config.const_

object KVParameter {

    const val userAgreePolicy = "USER_AGREE_POLICY"
}
