// Stands in for the WMRouter library (com.sankuai.waimai.router): the root of the handler chain.
package com.sankuai.waimai.router.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class RootUriHandler extends ChainedHandler {
    private final Context mContext;
    private OnCompleteListener mGlobalOnCompleteListener;

    public RootUriHandler(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() { return mContext; }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        mGlobalOnCompleteListener = listener;
    }

    /** Routes the request; a request that no handler takes ends with 404. */
    public void startUri(@NonNull final UriRequest request) {
        // This stub routes every request as it comes, unlike WMRouter, which ends a request with a
        // null context or an empty Uri with 400 before routing.
        Debugger.d("startUri %s", request);
        handle(request, new UriCallback() {
            @Override
            public void onNext() { onComplete(UriResult.CODE_NOT_FOUND); }

            @Override
            public void onComplete(int resultCode) {
                request.putField(UriRequest.FIELD_RESULT_CODE, resultCode);
                OnCompleteListener listener = request.getOnCompleteListener();
                if (resultCode == UriResult.CODE_SUCCESS) {
                    if (listener != null) listener.onSuccess(request);
                    if (mGlobalOnCompleteListener != null) mGlobalOnCompleteListener.onSuccess(request);
                } else {
                    Debugger.e("route %s ended with %d", request, resultCode);
                    if (listener != null) listener.onError(request, resultCode);
                    if (mGlobalOnCompleteListener != null) mGlobalOnCompleteListener.onError(request, resultCode);
                }
            }
        });
    }
}
