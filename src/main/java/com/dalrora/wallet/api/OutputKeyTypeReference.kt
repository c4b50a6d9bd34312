package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

/**
 * 输出秘钥响应类型
 */
internal class OutputKeyTypeReference : TypeReference<String>() {
}
