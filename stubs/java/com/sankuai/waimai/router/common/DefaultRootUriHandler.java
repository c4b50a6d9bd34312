// Stands in for the WMRouter library (com.sankuai.waimai.router): the root handler with the generated routes.
package com.sankuai.waimai.router.common;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

public class DefaultRootUriHandler extends RootUriHandler {
    private final UriAnnotationHandler mUriAnnotationHandler = new UriAnnotationHandler();

    public DefaultRootUriHandler(Context context) {
        super(context);
        addChildHandler(mUriAnnotationHandler, 200);
        addChildHandler(new StartUriHandler(), -100);
    }

    public UriAnnotationHandler getUriAnnotationHandler() { return mUriAnnotationHandler; }

    public void lazyInit() { mUriAnnotationHandler.lazyInit(); }
}
