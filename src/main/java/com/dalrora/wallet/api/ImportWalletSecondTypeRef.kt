/*
 * Jackson type token for Any. Values read through it become plain maps, lists or scalars.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class ImportWalletSecondTypeRef: TypeReference<Any>()
