/*
 * Keeps the state of the current asset transfer in process-wide fields, so one screen can set
 * values that later screens read. Nothing resets them automatically, and clear() must be called to
 * return each field to null or false before the next transfer.
 */
package com.dalrora.wallet.ui.dialog

import com.dalrora.wallet.model.entity.AssetEntity
import com.dalrora.wallet.model.entity.AuthorizeDetailEntity

/**
 * 用来记录转移过程中的信息
 */
object TransformHelper {
    // 当前转移的资产
    var currentTransformEntity: AssetEntity? = null

    var tokenId: String? = null

    var fromAddress: String? = null

    var toAddress: String? = null

    var smsCode: String? = null

    var tvHash: String? = null

    var isThirdParty = false

    var requestId: String? = null

    var authorizeMsg: AuthorizeDetailEntity? = null

    fun clear(){
        currentTransformEntity = null
        tokenId = null
        fromAddress =  null
        toAddress =  null
        smsCode = null
        tvHash = null
        isThirdParty = false
        requestId = null
        authorizeMsg = null
    }
}
