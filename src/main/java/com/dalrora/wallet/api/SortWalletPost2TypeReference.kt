/*
 * Type tokens that sortWalletRequest uses to decode the res field as Any.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class SortWalletPost1TypeReference : TypeReference<Any>()

class SortWalletPost2TypeReference : TypeReference<Any>()
