// Stand-in for youth Banner 1.x OnBannerListener (com.youth.banner, not served): a tap on an image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
