/*
 * Gives typed access to the fragment_home_wallet layout: a ConsecutiveScrollerLayout root holding
 * a tab row, two TextViews and a ConsecutiveViewPager. bind finds the four children by id in a
 * fixed order and fails on the first one missing; the root is exposed both through getRoot and the
 * scrollLayout field.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

public final class FragmentHomeWalletBinding implements ViewBinding {
  @NonNull
  private final ConsecutiveScrollerLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutSecondTab;

  /**
   * Set by bind to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvDealDynamic;

  /**
   * Found by its id like the other children; the view in the layout must be of this type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConsecutiveViewPager vp;

  private FragmentHomeWalletBinding(@NonNull ConsecutiveScrollerLayout rootView,
      @NonNull LinearLayoutCompat layoutSecondTab, @NonNull ConsecutiveScrollerLayout scrollLayout,
      @NonNull TextView tvAsset, @NonNull TextView tvDealDynamic,
      @NonNull ConsecutiveViewPager vp) {
    this.rootView = rootView;
    this.layoutSecondTab = layoutSecondTab;
    this.scrollLayout = scrollLayout;
    this.tvAsset = tvAsset;
    this.tvDealDynamic = tvDealDynamic;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConsecutiveScrollerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_wallet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.layout_second_tab;
      LinearLayoutCompat layoutSecondTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondTab == null) {
        break missingId;
      }

      // Cast between the first and second lookups, so a root of the wrong class throws
      // ClassCastException only after layout_second_tab is found.
      ConsecutiveScrollerLayout scrollLayout = (ConsecutiveScrollerLayout) rootView;
      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      // Example: if tv_asset is present but tv_deal_dynamic and vp are both missing, id is left at
      // tv_deal_dynamic's and only that one is reported.
      id = R.id.tv_deal_dynamic;
      TextView tvDealDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDynamic == null) {
        break missingId;
      }

      id = R.id.vp;
      ConsecutiveViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentHomeWalletBinding((ConsecutiveScrollerLayout) rootView, layoutSecondTab,
          scrollLayout, tvAsset, tvDealDynamic, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
