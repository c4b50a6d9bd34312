/*
 * Gives typed access to the title bar and web view of the activity_web layout. inflate builds the
 * tree and passes it to bind, which looks up both views by id and throws naming the first one that
 * is missing. The root must be a RelativeLayout.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.core.bridge.web.DcWebView;
import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Returned by getRoot, and typed by the RelativeLayout cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final DcWebView webView;

  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull TitleBar titlebar,
      @NonNull DcWebView webView) {
    this.rootView = rootView;
    this.titlebar = titlebar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than the parent. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.web_view;
      DcWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached once both lookups succeed. titlebar is checked first, so if both views are
      // absent the error names titlebar.
      return new ActivityWebBinding((RelativeLayout) rootView, titlebar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
