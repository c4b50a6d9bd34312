/*
 * Jackson type token that names UserEntity as the deserialization target.
 */
package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.UserEntity
import com.fasterxml.jackson.core.type.TypeReference

class UserEntityTypeRef: TypeReference<UserEntity>() {
}
