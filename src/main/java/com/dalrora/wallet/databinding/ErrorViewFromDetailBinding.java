/*
 * Gives typed access to the error_view_from_detail layout: an ImageView and two TextViews inside a
 * LinearLayoutCompat root. bind looks up the three children by id and also exposes the root a
 * second time through the public rootView field.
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

public final class ErrorViewFromDetailBinding implements ViewBinding {
  /**
   * The object getRoot returns; it is the same view that rootView holds.
   */
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final ImageView ivError;

  /**
   * Not a child: bind fills it with the root view itself, so it and getRoot always refer to one
   * object.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvErrorDesc;

  private ErrorViewFromDetailBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView ivError,
      @NonNull LinearLayoutCompat rootView, @NonNull TextView tvError,
      @NonNull TextView tvErrorDesc) {
    this.root = root;
    this.ivError = ivError;
    this.rootView = rootView;
    this.tvError = tvError;
    this.tvErrorDesc = tvErrorDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ErrorViewFromDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewFromDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view_from_detail, parent, false);
    // parent must be non-null here, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewFromDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // The root is cast once the first child is found; a root that is not a LinearLayoutCompat
      // throws ClassCastException here, before the remaining lookups.
      LinearLayoutCompat rootView_ = (LinearLayoutCompat) rootView;
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_error_desc;
      TextView tvErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDesc == null) {
        break missingId;
      }

      return new ErrorViewFromDetailBinding((LinearLayoutCompat) rootView, ivError, rootView_,
          tvError, tvErrorDesc);
    }
    // id holds the first missing id, such as tv_error's when iv_error was found but tv_error was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
