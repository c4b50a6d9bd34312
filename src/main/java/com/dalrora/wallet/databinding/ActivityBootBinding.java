/*
 * Binds the boot layout, a LinearLayout root that holds a FrameLayout with ID splash_ad_container.
 * The root is exposed twice: privately as root for getRoot, and publicly as the rootView field,
 * and both refer to the same object. Only the container is looked up by ID.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityBootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout splashAdContainer;

  private ActivityBootBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootView,
      @NonNull FrameLayout splashAdContainer) {
    this.root = root;
    this.rootView = rootView;
    this.splashAdContainer = splashAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any ID lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if splash_ad_container exists; the cast result becomes the public
      // rootView field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdContainer == null) {
        break missingId;
      }

      // The first two arguments are the same view, so getRoot() and rootView return the same
      // reference.
      return new ActivityBootBinding((LinearLayout) rootView, rootView_, splashAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
