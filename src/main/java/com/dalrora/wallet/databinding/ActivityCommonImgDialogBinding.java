/*
 * Binds the common image dialog layout, a ConstraintLayout root holding a ShapeableImageView and
 * an ImageView, to typed fields. inflate builds the tree from R.layout.activity_common_img_dialog
 * and delegates to bind. bind finds bg_iv and then close_iv, and throws naming the first ID that
 * is missing.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityCommonImgDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  /**
   * Reachable only from bind, so both image views are known to be non-null here.
   */
  private ActivityCommonImgDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgIv, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonImgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonImgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the new root even when it is added to parent
    // afterwards.
    View root = inflater.inflate(R.layout.activity_common_img_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonImgDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ShapeableImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check; a layout that has both IDs but a different
      // root type still fails here with ClassCastException.
      return new ActivityCommonImgDialogBinding((ConstraintLayout) rootView, bgIv, closeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
