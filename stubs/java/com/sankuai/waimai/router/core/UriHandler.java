// Stands in for the WMRouter library (com.sankuai.waimai.router): a node of the handler chain.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class UriHandler {
    protected final List<UriInterceptor> mInterceptors = new ArrayList<>();

    protected abstract boolean shouldHandle(@NonNull UriRequest request);

    protected abstract void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback);

    public UriHandler addInterceptor(@NonNull UriInterceptor interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    public UriHandler addInterceptors(UriInterceptor... interceptors) {
        if (interceptors != null) for (UriInterceptor i : interceptors) addInterceptor(i);
        return this;
    }

    /** Runs the interceptors in order, then handleInternal; a request it does not take goes on. */
    public void handle(@NonNull final UriRequest request, @NonNull final UriCallback callback) {
        if (shouldHandle(request)) {
            intercept(0, request, callback);
        } else {
            callback.onNext();
        }
    }

    private void intercept(final int index, final UriRequest request, final UriCallback callback) {
        if (index >= mInterceptors.size()) {
            handleInternal(request, callback);
            return;
        }
        mInterceptors.get(index).intercept(request, new UriCallback() {
            @Override
            public void onNext() { intercept(index + 1, request, callback); }

            @Override
            public void onComplete(int resultCode) { callback.onComplete(resultCode); }
        });
    }
}
