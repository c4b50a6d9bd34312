// Stand-in for UMVerify's UMTokenResultListener (com.umeng.umverify, not served).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
