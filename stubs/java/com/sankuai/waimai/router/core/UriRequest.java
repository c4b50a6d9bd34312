// Stands in for the WMRouter library (com.sankuai.waimai.router): one routing request.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.Router;

import java.util.HashMap;

public class UriRequest {
    public static final String FIELD_ERROR_MSG = "com.sankuai.waimai.router.core.error.msg";
    public static final String FIELD_RESULT_CODE = "com.sankuai.waimai.router.core.result";

    private final Context mContext;
    private Uri mUri;
    private final HashMap<String, Object> mFields = new HashMap<>();
    private OnCompleteListener mOnCompleteListener;

    public UriRequest(@NonNull Context context, Uri uri) {
        mContext = context;
        mUri = uri == null ? Uri.EMPTY : uri;
    }

    public UriRequest(@NonNull Context context, String uri) {
        this(context, uri == null ? null : Uri.parse(uri));
    }

    @NonNull
    public Context getContext() { return mContext; }

    @NonNull
    public Uri getUri() { return mUri; }

    public void setUri(@NonNull Uri uri) { mUri = uri; }

    public UriRequest putField(@NonNull String key, Object val) {
        if (val != null) mFields.put(key, val);
        return this;
    }

    public UriRequest putFieldIfAbsent(@NonNull String key, Object val) {
        if (val != null && !mFields.containsKey(key)) mFields.put(key, val);
        return this;
    }

    public boolean hasField(@NonNull String key) { return mFields.containsKey(key); }

    @SuppressWarnings("unchecked")
    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key, T defaultValue) {
        Object field = mFields.get(key);
        return clazz.isInstance(field) ? (T) field : defaultValue;
    }

    public <T> T getField(@NonNull Class<T> clazz, @NonNull String key) {
        return getField(clazz, key, null);
    }

    public int getIntField(@NonNull String key, int defaultValue) {
        return getField(Integer.class, key, defaultValue);
    }

    public String getStringField(@NonNull String key) { return getField(String.class, key, null); }

    public String getStringField(@NonNull String key, String defaultValue) {
        return getField(String.class, key, defaultValue);
    }

    public UriRequest setErrorMessage(String message) { return putField(FIELD_ERROR_MSG, message); }

    public UriRequest onComplete(OnCompleteListener listener) {
        mOnCompleteListener = listener;
        return this;
    }

    public OnCompleteListener getOnCompleteListener() { return mOnCompleteListener; }

    public void start() { Router.startUri(this); }

    @Override
    public String toString() { return mUri.toString(); }
}
