// Stand-in for the OkHttpLogInterceptor (com.evvarel.okhttp_log_interceptor, not public): logs each
// call with OkHttp's HttpLoggingInterceptor under the given tag.
package com.evvarel.okhttp_log_interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpLogInterceptor implements Interceptor {
    private final HttpLoggingInterceptor delegate;

    public OkHttpLogInterceptor(String tag) {
        delegate = new HttpLoggingInterceptor(message -> Log.d(tag, message));
        delegate.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
