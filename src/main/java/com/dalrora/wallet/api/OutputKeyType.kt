/*
 * Jackson type token that fixes a generic read's target to String.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class OutputKeyType : TypeReference<String>() {}
