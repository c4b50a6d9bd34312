/*
 * Binds layout_login_onekey, a RelativeLayout root containing a LinearLayout with id
 * authorize_layout and an AppLogoView with id iv_logo. Whether a caller comes through inflate or
 * hands bind an existing view, both children are looked up. The first missing one causes an
 * exception; otherwise the binding is built with final fields that are never null.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.dalrora.wallet.uikit.widget.AppLogoView;

public final class LayoutLoginOnekeyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authorizeLayout;

  /**
   * AppLogoView is declared by this app's uikit package. The view with id iv_logo must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppLogoView ivLogo;

  private LayoutLoginOnekeyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authorizeLayout, @NonNull AppLogoView ivLogo) {
    this.rootView = rootView;
    this.authorizeLayout = authorizeLayout;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginOnekeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginOnekeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout itself. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_onekey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginOnekeyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // authorize_layout is checked first, so a layout missing both ids reports authorize_layout.
      id = R.id.authorize_layout;
      LinearLayout authorizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppLogoView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutLoginOnekeyBinding((RelativeLayout) rootView, authorizeLayout, ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
