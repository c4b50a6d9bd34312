/*
 * Binds the authorize-manage layout, rooted in a LinearLayoutCompat, to three typed fields: a
 * RecyclerView, a SmartRefreshLayout and a TitleBar. inflate builds the tree from
 * R.layout.activity_authorize_manage and delegates to bind. bind looks up rv, sm_refresh and
 * title_bar in that order and throws with the name of the first one it cannot find, so only a
 * complete set reaches the private constructor.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAuthorizeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAuthorizeManageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout smRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.smRefresh = smRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is a separate step, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_authorize_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizeManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is searched among the root's descendants, so the binding records no parent-child
      // relation between rv and sm_refresh.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityAuthorizeManageBinding((LinearLayoutCompat) rootView, rv, smRefresh,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, when id still holds the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
