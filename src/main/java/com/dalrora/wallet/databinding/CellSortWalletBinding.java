/*
 * Wraps one cell_sort_wallet row: inflate produces the row's view tree under an optional parent,
 * and bind resolves two image views and a text view by ID, keeping them in final fields next to
 * the root. Every path to an instance goes through bind, so a constructed binding always has all
 * three views.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellSortWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final TextView tv;

  private CellSortWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivDrag, @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDrag = ivDrag;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSortWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSortWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false returns the row itself for bind. addView attaches
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_sort_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSortWalletBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If iv and iv_drag resolve but tv does not, the break
    // leaves R.id.tv for the error message.
    int id;
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new CellSortWalletBinding((LinearLayoutCompat) rootView, iv, ivDrag, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
