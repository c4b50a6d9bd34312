/*
 * Binds the activity_detail layout, whose RelativeLayout root contains a MagicIndicator, a
 * ConsecutiveViewPager, a BannerViewPager, two FrameLayout and two RelativeLayout containers, two
 * LinearLayouts and three TextViews. Either inflate overload builds the tree and hands its root to
 * bind. bind resolves all twelve views by id before it calls the private constructor. A missing
 * view stops construction with an exception that names its id, so no partly filled binding is ever
 * returned.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View object that bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * ivBack and ivShare are FrameLayouts, not image views, so listeners and child access attach to
   * the enclosing frame.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final FrameLayout ivShare;

  @NonNull
  public final LinearLayout layerTransformAsset;

  @NonNull
  public final BannerViewPager layoutBanner;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvAssetAnalyze;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConsecutiveViewPager vp;

  /**
   * Only bind calls this, after all twelve lookups have passed. The arguments are positional and
   * several share a type (three TextViews, two FrameLayouts), so swapping two of them in that call
   * would still compile but wire the wrong views.
   */
  private ActivityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull FrameLayout ivBack,
      @NonNull FrameLayout ivShare, @NonNull LinearLayout layerTransformAsset,
      @NonNull BannerViewPager layoutBanner, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutContent, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvAssetAnalyze, @NonNull TextView tvAssetName, @NonNull TextView tvTitle,
      @NonNull ConsecutiveViewPager vp) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.layerTransformAsset = layerTransformAsset;
    this.layoutBanner = layoutBanner;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.toolBar = toolBar;
    this.tvAssetAnalyze = tvAssetAnalyze;
    this.tvAssetName = tvAssetName;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left for the caller to place, for
    // instance through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; that keeps root pointing at
    // the layout's top view rather than at parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in this order and the first null stops the scan; if both indicator and vp are
      // missing, only indicator is reported and vp is never searched.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      FrameLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      FrameLayout ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layer_transform_asset;
      LinearLayout layerTransformAsset = ViewBindings.findChildViewById(rootView, id);
      if (layerTransformAsset == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      BannerViewPager layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_asset_analyze;
      TextView tvAssetAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      ConsecutiveViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; a different root type
      // throws ClassCastException here rather than the missing-view error.
      return new ActivityDetailBinding((RelativeLayout) rootView, indicator, ivBack, ivShare,
          layerTransformAsset, layoutBanner, layoutBottom, layoutContent, toolBar, tvAssetAnalyze,
          tvAssetName, tvTitle, vp);
    }
    // Reached only through a break; getResourceName turns the saved id into a package:id/name
    // string, so a missing tv_title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
