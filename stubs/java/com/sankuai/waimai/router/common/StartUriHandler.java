// Stands in for the WMRouter library (com.sankuai.waimai.router): the last handler of the root, which starts
// an activity by an implicit ACTION_VIEW Intent for the Uri, first inside the app, then outside it.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class StartUriHandler extends UriHandler {

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) { return true; }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        Bundle extras = request.getField(Bundle.class, DefaultUriRequest.FIELD_INTENT_EXTRA);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        // The fallback to activities outside the app is always taken in this stub; WMRouter's
        // launcher skips that step when the request asks to limit the package.
        if (context.getPackageManager().resolveActivity(intent, 0) == null) intent.setPackage(null);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            callback.onComplete(UriResult.CODE_NOT_FOUND);
            return;
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        context.startActivity(intent);
        callback.onComplete(UriResult.CODE_SUCCESS);
    }
}
