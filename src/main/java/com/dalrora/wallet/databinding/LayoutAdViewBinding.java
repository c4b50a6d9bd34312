/*
 * Binds layout_ad_view: a FrameLayout root holding an image view, two FrameLayout containers, two
 * text views and a LinearLayoutCompat, each exposed as a final field. inflate creates the tree,
 * optionally adds it to the parent, and passes it to bind. bind resolves all six children before
 * constructing the binding, so an instance never holds a null child.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class LayoutAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adIv;

  /**
   * bizAdLayer and topOnLayer are both FrameLayout children and are separate from the FrameLayout
   * root that getRoot returns.
   */
  @NonNull
  public final FrameLayout bizAdLayer;

  @NonNull
  public final TextView bootAdsTv;

  @NonNull
  public final TextView bootTimeTxt;

  @NonNull
  public final LinearLayoutCompat clickableLayer;

  @NonNull
  public final FrameLayout topOnLayer;

  private LayoutAdViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView adIv,
      @NonNull FrameLayout bizAdLayer, @NonNull TextView bootAdsTv, @NonNull TextView bootTimeTxt,
      @NonNull LinearLayoutCompat clickableLayer, @NonNull FrameLayout topOnLayer) {
    this.rootView = rootView;
    this.adIv = adIv;
    this.bizAdLayer = bizAdLayer;
    this.bootAdsTv = bootAdsTv;
    this.bootTimeTxt = bootTimeTxt;
    this.clickableLayer = clickableLayer;
    this.topOnLayer = topOnLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout_ attributes are not applied until some container
    // adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching and throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups stop at the first gap. For example, if ad_iv, biz_ad_layer and boot_ads_tv are
    // found but boot_time_txt is missing, id is R.id.boot_time_txt at the break, the message names
    // it, and clickable_layer and top_on_layer are never searched.
    missingId: {
      id = R.id.ad_iv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.biz_ad_layer;
      FrameLayout bizAdLayer = ViewBindings.findChildViewById(rootView, id);
      if (bizAdLayer == null) {
        break missingId;
      }

      id = R.id.boot_ads_tv;
      TextView bootAdsTv = ViewBindings.findChildViewById(rootView, id);
      if (bootAdsTv == null) {
        break missingId;
      }

      id = R.id.boot_time_txt;
      TextView bootTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (bootTimeTxt == null) {
        break missingId;
      }

      id = R.id.clickable_layer;
      LinearLayoutCompat clickableLayer = ViewBindings.findChildViewById(rootView, id);
      if (clickableLayer == null) {
        break missingId;
      }

      id = R.id.top_on_layer;
      FrameLayout topOnLayer = ViewBindings.findChildViewById(rootView, id);
      if (topOnLayer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; otherwise a ClassCastException is thrown after all
      // six children were found.
      return new LayoutAdViewBinding((FrameLayout) rootView, adIv, bizAdLayer, bootAdsTv,
          bootTimeTxt, clickableLayer, topOnLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
