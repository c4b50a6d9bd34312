/*
 * Lets importWalletRequest parse "res" into Jackson's untyped maps, lists or scalars.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class ImportWalletTypeRef: TypeReference<Any>()
