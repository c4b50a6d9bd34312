/*
 * Declares a broadcast receiver whose onReceive ignores the context and intent.
 */
package com.dalrora.wallet.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PushMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

    }
}
