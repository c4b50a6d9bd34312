// Stands in for the WMRouter library (com.sankuai.waimai.router): child handlers tried by priority.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ChainedHandler extends UriHandler {
    private final List<UriHandler> mHandlers = new ArrayList<>();
    private final List<Integer> mPriorities = new ArrayList<>();

    /** A higher priority is tried first; equal priorities keep the order they were added in. */
    public ChainedHandler addChildHandler(@NonNull UriHandler handler, int priority) {
        int i = 0;
        while (i < mPriorities.size() && mPriorities.get(i) >= priority) i++;
        mHandlers.add(i, handler);
        mPriorities.add(i, priority);
        return this;
    }

    public ChainedHandler addChildHandler(@NonNull UriHandler handler) {
        return addChildHandler(handler, 0);
    }

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return !mHandlers.isEmpty();
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        next(0, request, callback);
    }

    private void next(final int index, final UriRequest request, final UriCallback callback) {
        if (index >= mHandlers.size()) {
            callback.onNext();
            return;
        }
        mHandlers.get(index).handle(request, new UriCallback() {
            @Override
            public void onNext() { next(index + 1, request, callback); }

            @Override
            public void onComplete(int resultCode) { callback.onComplete(resultCode); }
        });
    }
}
