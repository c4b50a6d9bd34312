/*
 * Type token that makes Jackson bind the payload to generic Any values.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

internal class AuthPostWithHeadersType : TypeReference<Any>()
