/*
 * Gives Jackson the NotifySuccessEntity type for binding oauth2NotifyPost's res field.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.NotifySuccessEntity
import com.fasterxml.jackson.core.type.TypeReference

class Oauth2NotifyTypeReference : TypeReference<NotifySuccessEntity>()
