package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.TransOutStatusEntity
import com.fasterxml.jackson.core.type.TypeReference

/**
 * 出资产进度的类型引用
 */
class TransOutStatusTypeReference : TypeReference<TransOutStatusEntity>()
