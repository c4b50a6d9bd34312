package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.UserEntity
import com.fasterxml.jackson.core.type.TypeReference

/**
 * Captures UserEntity as the Jackson target type used when loginPostTwo reads the res field.
 */
internal class LoginPostTwoTypeRef : TypeReference<UserEntity>()
