// Stand-in for youth Banner 1.x ImageLoaderInterface (com.youth.banner, not served):
// makes and fills the view of one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
