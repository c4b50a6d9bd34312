/*
 * Declares a Jackson TypeReference subclass for the Any type.
 */
package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

class Oauth2IdentifySuccessTypeReference : TypeReference<Any>()
