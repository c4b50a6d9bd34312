/*
 * Type token that lets Jackson deserialize JSON into AuthorizeListEntity.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.AuthorizeListEntity
import com.fasterxml.jackson.core.type.TypeReference

class AuthorizeListTypeRef : TypeReference<AuthorizeListEntity>()
