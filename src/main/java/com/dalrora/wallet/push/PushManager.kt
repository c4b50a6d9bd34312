/*
 * Registers the device with the XG push service, with debug mode on, and keeps the returned token.
 * deviceId stays an empty string until the success callback runs. Failures are only logged.
 */
package com.dalrora.wallet.push

import android.content.Context
import android.util.Log
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager

class PushManager {

    companion object {

        const val TAG = "PushManager"

        var deviceId = ""

        fun register(context: Context) {
            XGPushConfig.enableDebug(context, true)
            XGPushManager.registerPush(context, object : XGIOperateCallback {
                override fun onSuccess(data: Any?, resultCode: Int) {
                    Log.d(TAG, "注册成功->设备token为 $data")
                    // A null token is stored as an empty string.
                    deviceId = (data ?: "") as String
                }

                override fun onFail(data: Any?, errorCode: Int, errorMsg: String?) {
                    Log.d(TAG, "注册失败->errorCode $errorCode\terrorMsg\t$errorMsg")
                }
            })
        }
    }
}
