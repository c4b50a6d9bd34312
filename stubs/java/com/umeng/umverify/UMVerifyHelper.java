// Stand-in for UMVerify's UMVerifyHelper (com.umeng.umverify, not served): carrier one-key login
// is not available on this machine, so every check and token request reports a failure.
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;

import java.util.HashMap;
import java.util.Map;

public class UMVerifyHelper {
    public static final String NOT_AVAILABLE = "{\"code\":\"-1\",\"msg\":\"carrier login is not available\"}";
    private UMTokenResultListener listener;
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new HashMap<>();

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the key, which the UMVerify SDK keeps to authenticate its requests; hideLoginLoading
     * and quitLoginPage below likewise do nothing, where the SDK hides its loading view and closes
     * the login page.
     */
    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
        if (listener != null) listener.onTokenFailed(NOT_AVAILABLE);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) listener.onTokenFailed("", NOT_AVAILABLE);
    }

    public void getLoginToken(Context context, int timeout) {
        if (listener != null) listener.onTokenFailed(NOT_AVAILABLE);
    }

    public void addAuthRegistViewConfig(String key, UMAuthRegisterViewConfig config) {
        viewConfigs.put(key, config);
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
