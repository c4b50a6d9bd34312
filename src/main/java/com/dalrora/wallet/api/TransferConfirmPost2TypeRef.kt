/*
 * Jackson type token for reading transferConfirmPost2's "res" payload as Any.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

internal class TransferConfirmPost2TypeRef : TypeReference<Any>()
