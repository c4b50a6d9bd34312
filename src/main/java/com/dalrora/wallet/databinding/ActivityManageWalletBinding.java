/*
 * Binds the activity_manage_wallet layout, whose root is a ConstraintLayout. It exposes five
 * required children: layerBar, rv, smRefresh (a SmartRefreshLayout), titleBar and tvAddNew.
 * inflate creates the view tree and then calls bind, and bind can also be called directly on a
 * tree built elsewhere. bind checks each child by id in a fixed order and passes them to the
 * private constructor only when all five are found. Any missing child raises a
 * NullPointerException that names it, and the final fields never change after construction.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityManageWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layerBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddNew;

  private ActivityManageWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layerBar, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvAddNew) {
    this.rootView = rootView;
    this.layerBar = layerBar;
    this.rv = rv;
    this.smRefresh = smRefresh;
    this.titleBar = titleBar;
    this.tvAddNew = tvAddNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, the root gets no parent-derived layout params. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_manage_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageWalletBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layer_bar;
      // Checks run in the order layer_bar, rv, sm_refresh, title_bar, tv_add_new. If rv and
      // title_bar are both absent, the error names rv.
      LinearLayoutCompat layerBar = ViewBindings.findChildViewById(rootView, id);
      if (layerBar == null) {
        break missingId;
      }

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

      id = R.id.tv_add_new;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityManageWalletBinding((ConstraintLayout) rootView, layerBar, rv, smRefresh,
          titleBar, tvAddNew);
    }
    // The name is in package:type/entry form. A missing tv_add_new gives
    // "com.dalrora.wallet:id/tv_add_new".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
