/*
 * Binds a title bar layout with a RelativeLayout root. It exposes a bottom divider, a left icon
 * and left text, a right icon inside its own RelativeLayout layer, and a title icon and title
 * text. inflate produces the tree and routes it to bind. bind looks up seven descendants in turn,
 * and any miss aborts with the missing id named. The eighth field, layoutToolbar, is the root
 * itself, so it and getRoot return the same object.
 */
package com.dalrora.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.R;
import com.dalrora.uikit.widget.IconTextView;

public final class UikitTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class at common_titlebar_bottom_line binds without a cast
   * error.
   */
  @NonNull
  public final View commonTitlebarBottomLine;

  @NonNull
  public final AppCompatImageView commonTitlebarLeftIcon;

  @NonNull
  public final IconTextView commonTitlebarLeftTxt;

  @NonNull
  public final IconTextView commonTitlebarRightIcon;

  /**
   * A nested RelativeLayout; it is found by id like the other children, independently of
   * commonTitlebarRightIcon.
   */
  @NonNull
  public final RelativeLayout commonTitlebarRightLayer;

  @NonNull
  public final AppCompatImageView commonTitlebarTitleIcon;

  @NonNull
  public final IconTextView commonTitlebarTitleTv;

  /**
   * Holds the same object as rootView, cast in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout layoutToolbar;

  private UikitTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull View commonTitlebarBottomLine, @NonNull AppCompatImageView commonTitlebarLeftIcon,
      @NonNull IconTextView commonTitlebarLeftTxt,
      @NonNull IconTextView commonTitlebarRightIcon,
      @NonNull RelativeLayout commonTitlebarRightLayer,
      @NonNull AppCompatImageView commonTitlebarTitleIcon,
      @NonNull IconTextView commonTitlebarTitleTv, @NonNull RelativeLayout layoutToolbar) {
    this.rootView = rootView;
    this.commonTitlebarBottomLine = commonTitlebarBottomLine;
    this.commonTitlebarLeftIcon = commonTitlebarLeftIcon;
    this.commonTitlebarLeftTxt = commonTitlebarLeftTxt;
    this.commonTitlebarRightIcon = commonTitlebarRightIcon;
    this.commonTitlebarRightLayer = commonTitlebarRightLayer;
    this.commonTitlebarTitleIcon = commonTitlebarTitleIcon;
    this.commonTitlebarTitleTv = commonTitlebarTitleTv;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; addView below does so only on request, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.uikit_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitTitlebarBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    // The seven lookups run in field order, from the bottom line through the title text. A null
    // from any of them breaks out with id still naming that view, so later ids are not checked
    // once one fails.
    missingId: {
      // findChildViewById searches below the root, so each of these ids must be on a descendant,
      // not on the RelativeLayout itself.
      id = R.id.common_titlebar_bottom_line;
      View commonTitlebarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarBottomLine == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_icon;
      AppCompatImageView commonTitlebarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_left_txt;
      IconTextView commonTitlebarLeftTxt = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarLeftTxt == null) {
        break missingId;
      }

      id = R.id.common_titlebar_right_icon;
      IconTextView commonTitlebarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarRightIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_right_layer;
      RelativeLayout commonTitlebarRightLayer = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarRightLayer == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_icon;
      AppCompatImageView commonTitlebarTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarTitleIcon == null) {
        break missingId;
      }

      id = R.id.common_titlebar_title_tv;
      IconTextView commonTitlebarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebarTitleTv == null) {
        break missingId;
      }

      // Not looked up because findChildViewById skips the root. The root is cast instead, and it
      // must be a RelativeLayout or this line throws ClassCastException.
      RelativeLayout layoutToolbar = (RelativeLayout) rootView;

      // The root is passed twice: as rootView for getRoot and as layoutToolbar.
      return new UikitTitlebarBinding((RelativeLayout) rootView, commonTitlebarBottomLine,
          commonTitlebarLeftIcon, commonTitlebarLeftTxt, commonTitlebarRightIcon,
          commonTitlebarRightLayer, commonTitlebarTitleIcon, commonTitlebarTitleTv, layoutToolbar);
    }
    // Reached only after a break, with id naming the first descendant that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
