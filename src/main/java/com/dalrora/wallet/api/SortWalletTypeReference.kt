/*
 * Declares an internal Jackson TypeReference whose target type is Any?.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

internal class SortWalletTypeReference : TypeReference<Any?>()
