// Stand-in for TPNS's XGPushManager (com.tencent.android.tpush, not served): registering always
// succeeds with a device token made on this machine (a random UUID, kept in SharedPreferences).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "tpush_stand_in";
    private static final String KEY_TOKEN = "token";

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        if (XGPushConfig.debug) Log.d("XGPush", "registered, token " + token);
        if (callback != null) callback.onSuccess(token, 0);
    }
}
