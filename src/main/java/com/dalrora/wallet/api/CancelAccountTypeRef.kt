/*
 * Type token for having Jackson deserialize a JSON value as a String.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class CancelAccountTypeRef : TypeReference<String>()
