/*
 * Type token that makes Jackson bind the response to generic Any values.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

internal class AuthorizeDeletePostWithHeadersType : TypeReference<Any>()
