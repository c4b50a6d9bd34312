// Stands in for the WMRouter library (com.sankuai.waimai.router): the router entry point.
package com.sankuai.waimai.router;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;
import com.sankuai.waimai.router.core.UriRequest;

public final class Router {
    private static RootUriHandler sRootHandler;

    /**
     * A second call replaces the handler here, whereas WMRouter keeps the first one and reports
     * the repeated init.
     */
    public static void init(RootUriHandler rootUriHandler) {
        sRootHandler = rootUriHandler;
    }

    public static RootUriHandler getRootHandler() {
        if (sRootHandler == null) throw new RuntimeException("Router.init() was not called");
        return sRootHandler;
    }

    public static void startUri(UriRequest request) {
        getRootHandler().startUri(request);
    }

    public static void startUri(Context context, String uri) {
        getRootHandler().startUri(new UriRequest(context, uri));
    }
}
