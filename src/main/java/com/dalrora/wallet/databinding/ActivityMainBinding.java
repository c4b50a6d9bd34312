/*
 * Holds references to the activity_main layout's LinearLayoutCompat root and its three required
 * children: btnUser, layoutTop and tvHome. An instance is made by inflate, which inflates the
 * layout and hands the result to bind, or by calling bind on a tree that already exists. bind
 * requires every child and throws on the first one it cannot find. The fields are final and set
 * only in the private constructor.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnUser;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvHome;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView btnUser,
      @NonNull RelativeLayout layoutTop, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.btnUser = btnUser;
    this.layoutTop = layoutTop;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, a non-null parent only shapes the root's layout params. With
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order btn_user, layout_top, tv_home. If both layout_top and tv_home are
      // missing, only layout_top is reported.
      id = R.id.btn_user;
      ImageView btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // The root is cast only on success. A non-LinearLayoutCompat root throws ClassCastException
      // here.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, btnUser, layoutTop, tvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
