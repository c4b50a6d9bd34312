/*
 * Binds the theme settings layout, which holds three row layouts (layer_*) each paired with an
 * image view (iv_*) for deep mode, follow system and shadow mode. Callers get an instance from
 * inflate or bind; bind looks up all six IDs in order and either returns a binding whose fields
 * are all non-null or throws naming the first ID it could not find. Nothing here sets listeners or
 * selection state, so the screen applies those through the public fields.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityThemeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeepMode;

  @NonNull
  public final ImageView ivFollowSystem;

  @NonNull
  public final ImageView ivShadowMode;

  @NonNull
  public final RelativeLayout layerDeepMode;

  @NonNull
  public final RelativeLayout layerFollowSystem;

  @NonNull
  public final RelativeLayout layerShadowMode;

  /**
   * Called only from bind, after all six lookups have succeeded.
   */
  private ActivityThemeManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeepMode, @NonNull ImageView ivFollowSystem,
      @NonNull ImageView ivShadowMode, @NonNull RelativeLayout layerDeepMode,
      @NonNull RelativeLayout layerFollowSystem, @NonNull RelativeLayout layerShadowMode) {
    this.rootView = rootView;
    this.ivDeepMode = ivDeepMode;
    this.ivFollowSystem = ivFollowSystem;
    this.ivShadowMode = ivShadowMode;
    this.layerDeepMode = layerDeepMode;
    this.layerFollowSystem = layerFollowSystem;
    this.layerShadowMode = layerShadowMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are computed for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching is done afterwards, and a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_theme_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      // The three image views are searched before the three rows, so if an image and its row are
      // both absent the error names the image ID.
      id = R.id.iv_deep_mode;
      ImageView ivDeepMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDeepMode == null) {
        break missingId;
      }

      id = R.id.iv_follow_system;
      ImageView ivFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowSystem == null) {
        break missingId;
      }

      id = R.id.iv_shadow_mode;
      ImageView ivShadowMode = ViewBindings.findChildViewById(rootView, id);
      if (ivShadowMode == null) {
        break missingId;
      }

      id = R.id.layer_deep_mode;
      RelativeLayout layerDeepMode = ViewBindings.findChildViewById(rootView, id);
      if (layerDeepMode == null) {
        break missingId;
      }

      id = R.id.layer_follow_system;
      RelativeLayout layerFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (layerFollowSystem == null) {
        break missingId;
      }

      id = R.id.layer_shadow_mode;
      RelativeLayout layerShadowMode = ViewBindings.findChildViewById(rootView, id);
      if (layerShadowMode == null) {
        break missingId;
      }

      // The LinearLayout cast is done last, after every child lookup, so a root of another type
      // throws ClassCastException only once all IDs are known to exist.
      return new ActivityThemeManagerBinding((LinearLayout) rootView, ivDeepMode, ivFollowSystem,
          ivShadowMode, layerDeepMode, layerFollowSystem, layerShadowMode);
    }
    // For example, if the three images and layer_deep_mode are found but layer_follow_system is
    // not, id holds R.id.layer_follow_system and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
