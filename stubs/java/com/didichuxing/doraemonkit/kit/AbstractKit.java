// Stand-in for DoKit's AbstractKit (com.didichuxing.doraemonkit; the served 3.x has a Kotlin API that
// these kits do not fit): one entry of the debug panel.
package com.didichuxing.doraemonkit.kit;

import android.app.Activity;
import android.content.Context;

public abstract class AbstractKit {
    public abstract int getIcon();

    public abstract int getName();

    public int getCategory() {
        return 0;
    }

    public boolean onClickWithReturn(Activity activity) {
        return false;
    }

    public abstract void onAppInit(Context context);
}
