// Stand-in for zhpan BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 in a
// FrameLayout showing the adapter's pages, with a page margin; no auto-play, no indicator.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private int pageMargin;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    // Without auto-play there is nothing to pause or resume with the lifecycle.
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        return this;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public void create() {
        // Only attaches the adapter and the margin transformer, so paging stops at both ends;
        // BannerViewPager loops its pages by default once this is called.
        if (adapter == null) return;
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
    }

    public void refreshData(List<T> list) {
        if (adapter == null) return;
        adapter.data.clear();
        if (list != null) adapter.data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (adapter == null || list == null || list.isEmpty()) return;
        int start = adapter.data.size();
        adapter.data.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager.setCurrentItem(item, smoothScroll);
    }
}
