// Stand-in for TPNS's XGPushConfig (com.tencent.android.tpush, not served): the debug-log switch.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug;

    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }
}
