package com.dalrora.wallet.api

import com.dalrora.wallet.model.entity.BlockChainEntity
import com.fasterxml.jackson.core.type.TypeReference
import java.util.ArrayList

/**
 * 解析类型
 */
class BlockChainListTypeReference : TypeReference<ArrayList<BlockChainEntity>>()
