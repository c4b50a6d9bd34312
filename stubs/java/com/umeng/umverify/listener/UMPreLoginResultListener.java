// Stand-in for UMVerify's UMPreLoginResultListener (com.umeng.umverify, not served).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
