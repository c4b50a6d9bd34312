/*
 * Wraps one inflated cell_choose_line row: inflate builds the view tree under an optional parent,
 * and bind looks up the image, arrow and name views by ID and stores them in final fields next to
 * the root. Both inflate overloads end in bind, so every instance holds all three child views.
 * Binding fails with an exception that names the first ID it could not find.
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

public final class CellChooseLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView iv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  private CellChooseLineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView iv, @NonNull ImageView ivArrow, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CellChooseLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellChooseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes resolve against it. Attaching is
    // done by the next step, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_choose_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellChooseLineBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up last, so a break leaves the first absent view in it. For
    // example, if iv is found but iv_arrow is not, the message reports iv_arrow.
    missingId: {
      id = R.id.iv;
      ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CellChooseLineBinding((LinearLayoutCompat) rootView, iv, ivArrow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
