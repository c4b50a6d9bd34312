/*
 * Binds the cell_authorize_manage layout: an image and four text views under a ConstraintLayout
 * root. inflate creates the views and bind resolves each id in turn, so a binding is returned only
 * when all five are present.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellAuthorizeManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final TextView tvAccountHint;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  /**
   * Private: only bind constructs it, after every id has resolved.
   */
  private CellAuthorizeManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iv, @NonNull TextView tvAccountHint, @NonNull TextView tvAccountId,
      @NonNull TextView tvCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvAccountHint = tvAccountHint;
    this.tvAccountId = tvAccountId;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAuthorizeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the cell's own root reaches bind. If attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.cell_authorize_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAuthorizeManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go iv, tv_account_hint, tv_account_id, tv_cancel, tv_name, and the first null breaks
    // with id still pointing at it. For example, a layout without tv_cancel passes three lookups,
    // then breaks with id equal to R.id.tv_cancel, and tv_name is never searched for.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_account_hint;
      TextView tvAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHint == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new CellAuthorizeManageBinding((ConstraintLayout) rootView, iv, tvAccountHint,
          tvAccountId, tvCancel, tvName);
    }
    // Throws a NullPointerException carrying the name in package:id/entry form, which ends in
    // id/tv_cancel for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
