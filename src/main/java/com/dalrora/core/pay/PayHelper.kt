/*
 * Groups payment steps as suspend functions, so callers must invoke them from a coroutine.
 */
package com.dalrora.core.pay

class PayHelper {
    suspend fun generateOrder(goodId: String, payType: String) {
        //1、生成订单信息
    }

    //获取支付信息
    suspend fun fetchPayInfo() {

    }


}
