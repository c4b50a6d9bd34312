// Stand-in for TPNS's XGIOperateCallback (com.tencent.android.tpush, not served): result of a push call.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
