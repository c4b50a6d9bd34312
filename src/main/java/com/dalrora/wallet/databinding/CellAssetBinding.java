/*
 * Binds the cell_asset layout: an image, an error layer and three text views under a
 * ConstraintLayout root. bind finds all of them by id and throws, naming the first id it cannot
 * resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final LinearLayoutCompat layerError;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  private CellAssetBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView iv,
      @NonNull LinearLayoutCompat layerError, @NonNull TextView tv, @NonNull TextView tvCount,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.iv = iv;
    this.layerError = layerError;
    this.tv = tv;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the cell's root itself; a parent passed with
    // attachToParent false only supplies layout params. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.cell_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAssetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in the order iv, layer_error, tv, tv_count, tv_desc. If both tv_count and tv_desc
    // are missing, id is R.id.tv_count at the break, and only that one is reported.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.layer_error;
      LinearLayoutCompat layerError = ViewBindings.findChildViewById(rootView, id);
      if (layerError == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and it runs only after all five lookups succeed.
      return new CellAssetBinding((ConstraintLayout) rootView, iv, layerError, tv, tvCount, tvDesc);
    }
    // The name in package:id/entry form makes the message point to the layout entry, not to a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
