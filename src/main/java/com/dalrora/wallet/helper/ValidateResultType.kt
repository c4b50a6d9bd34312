/*
 * Jackson type token for Any, used by validateResult to read res.
 */
package com.dalrora.wallet.helper

import com.fasterxml.jackson.core.type.TypeReference

internal class ValidateResultType : TypeReference<Any>()
