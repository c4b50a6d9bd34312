/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree from
 * R.layout.activity_about and hands its root to bind. bind looks up five child views by resource
 * id and fails fast if any is absent. The fields are final and set once in the private
 * constructor, so a binding comes only from inflate or bind and keeps every view reference for the
 * life of that tree.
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

import com.dalrora.uikit.widget.DcLineView;
import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.dalrora.wallet.uikit.widget.AppLogoView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the view bind received rather than a child found by id; bind casts it to
   * LinearLayoutCompat, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppLogoView logoView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final DcLineView viewPrivacy;

  @NonNull
  public final DcLineView viewRule;

  private ActivityAboutBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppLogoView logoView,
      @NonNull TitleBar titleBar, @NonNull TextView tvVersion, @NonNull DcLineView viewPrivacy,
      @NonNull DcLineView viewRule) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
    this.viewPrivacy = viewPrivacy;
    this.viewRule = viewRule;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params suited to it. Attaching is left
    // false here and done by addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names the
      // first in this order; with logoView and view_rule both absent, it reports logoView.
      id = R.id.logoView;
      AppLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      DcLineView viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_rule;
      DcLineView viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayoutCompat) rootView, logoView, titleBar, tvVersion,
          viewPrivacy, viewRule);
    }
    // Reached only through a break, so id is the first unresolved view and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
