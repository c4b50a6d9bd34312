/*
 * Declares a private TypeReference subclass whose target type is Any.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

private class ApiRepositoryCreateWalletPost21 : TypeReference<Any>()
