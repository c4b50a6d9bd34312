package com.dalrora.wallet.api

import com.fasterxml.jackson.core.type.TypeReference

/**
 * 助记词响应类型
 */
internal class OutputWordTypeReference : TypeReference<ArrayList<String>>() {
}
