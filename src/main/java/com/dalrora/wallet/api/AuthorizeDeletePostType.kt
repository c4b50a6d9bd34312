/*
 * Type token that asks Jackson to bind JSON to generic Any values.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

internal class AuthorizeDeletePostType : TypeReference<Any>()
