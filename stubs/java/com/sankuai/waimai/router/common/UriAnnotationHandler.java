// Stands in for the WMRouter library (com.sankuai.waimai.router): routes registered by scheme, host and path.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;
import com.sankuai.waimai.router.service.ServiceLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UriAnnotationHandler extends UriHandler {
    private final Map<String, UriHandler> mRoutes = new HashMap<>();
    private final Set<String> mHosts = new HashSet<>();
    private boolean mInitDone;

    private static String schemeHost(String scheme, String host) {
        return (scheme == null ? "" : scheme.toLowerCase()) + "://" + (host == null ? "" : host.toLowerCase());
    }

    private static String key(String scheme, String host, String path) {
        String p = path == null ? "" : path;
        if (!p.startsWith("/")) p = "/" + p;
        if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return schemeHost(scheme, host) + p;
    }

    /** handler: an activity class name (String), an activity Class, or a UriHandler. */
    public void register(String scheme, String host, String path, Object handler, boolean exported,
                         UriInterceptor... interceptors) {
        UriHandler h;
        if (handler instanceof UriHandler) {
            h = (UriHandler) handler;
        } else if (handler instanceof String) {
            h = new ActivityHandler((String) handler);
        } else if (handler instanceof Class) {
            h = new ActivityHandler(((Class<?>) handler).getName());
        } else {
            throw new IllegalArgumentException("unsupported route target " + handler);
        }
        h.addInterceptors(interceptors);
        mRoutes.put(key(scheme, host, path), h);
        mHosts.add(schemeHost(scheme, host));
    }

    /** Loads the generated route tables once. */
    public synchronized void lazyInit() {
        if (mInitDone) return;
        mInitDone = true;
        for (IUriAnnotationInit init : ServiceLoader.getAll(IUriAnnotationInit.class)) {
            init.init(this);
        }
    }

    /** Takes every request to a registered scheme and host; a path that is not registered ends with 404. */
    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        lazyInit();
        Uri uri = request.getUri();
        return mHosts.contains(schemeHost(uri.getScheme(), uri.getHost()));
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Uri uri = request.getUri();
        UriHandler handler = mRoutes.get(key(uri.getScheme(), uri.getHost(), uri.getPath()));
        if (handler != null) {
            handler.handle(request, callback);
        } else {
            // A registered host with an unregistered path ends here with 404 in this stub; in
            // WMRouter the request goes on to the next handler instead, so it can still reach
            // StartUriHandler.
            callback.onComplete(UriResult.CODE_NOT_FOUND);
        }
    }

    /** Starts the activity with the request's extras, its Uri as data and its pending transition. */
    static class ActivityHandler extends UriHandler {
        private final String mClassName;

        ActivityHandler(String className) { mClassName = className; }

        @Override
        protected boolean shouldHandle(@NonNull UriRequest request) { return true; }

        @Override
        protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
            Context context = request.getContext();
            Intent intent = new Intent().setClassName(context, mClassName).setData(request.getUri());
            Bundle extras = request.getField(Bundle.class, DefaultUriRequest.FIELD_INTENT_EXTRA);
            if (extras != null) intent.putExtras(extras);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException | SecurityException e) {
                Debugger.e(e);
                request.setErrorMessage(TextUtils.isEmpty(e.getMessage()) ? null : e.getMessage());
                callback.onComplete(UriResult.CODE_NOT_FOUND);
                return;
            }
            int[] anim = request.getField(int[].class, DefaultUriRequest.FIELD_START_ACTIVITY_ANIMATION);
            if (anim != null && anim.length == 2 && context instanceof Activity) {
                ((Activity) context).overridePendingTransition(anim[0], anim[1]);
            }
            callback.onComplete(UriResult.CODE_SUCCESS);
        }
    }
}
