/*
 * Binds a layout rooted at a LinearLayoutCompat to a fixed set of child views whose names come in
 * top, mid and bot groups of container, image, text and arrow image. Callers get an instance from
 * either inflate overload or by calling bind on a view tree that already exists. Every path ends
 * in bind, the only caller of the private constructor, which either returns an object with all
 * references set or throws naming the first missing ID. The object holds nothing but these
 * references, each assigned once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogAddNewWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrowBot;

  @NonNull
  public final ImageView ivArrowMid;

  @NonNull
  public final ImageView ivArrowTop;

  @NonNull
  public final ShapeableImageView ivBot;

  @NonNull
  public final ShapeableImageView ivMid;

  @NonNull
  public final ShapeableImageView ivTop;

  @NonNull
  public final ConstraintLayout layerBot;

  @NonNull
  public final ConstraintLayout layerMid;

  @NonNull
  public final ConstraintLayout layerTop;

  @NonNull
  public final TextView tvBot;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvTop;

  /**
   * Stores references without checking them; their non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  private DialogAddNewWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrowBot, @NonNull ImageView ivArrowMid, @NonNull ImageView ivArrowTop,
      @NonNull ShapeableImageView ivBot, @NonNull ShapeableImageView ivMid,
      @NonNull ShapeableImageView ivTop, @NonNull ConstraintLayout layerBot,
      @NonNull ConstraintLayout layerMid, @NonNull ConstraintLayout layerTop,
      @NonNull TextView tvBot, @NonNull TextView tvMid, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivArrowBot = ivArrowBot;
    this.ivArrowMid = ivArrowMid;
    this.ivArrowTop = ivArrowTop;
    this.ivBot = ivBot;
    this.ivMid = ivMid;
    this.ivTop = ivTop;
    this.layerBot = layerBot;
    this.layerMid = layerMid;
    this.layerTop = layerTop;
    this.tvBot = tvBot;
    this.tvMid = tvMid;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout parameters from a container, so the
    // three-argument overload is the one to use when a target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater would return parent and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_add_new_wallet, parent, false);
    // A null parent together with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id on the first view not
    // found. For example, if tv_mid is absent, the ten lookups before it succeed, id becomes
    // R.id.tv_mid, the null check breaks out, and the message reads "Missing required view with
    // ID: <package>:id/tv_mid".
    missingId: {
      id = R.id.iv_arrow_bot;
      ImageView ivArrowBot = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBot == null) {
        break missingId;
      }

      id = R.id.iv_arrow_mid;
      ImageView ivArrowMid = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMid == null) {
        break missingId;
      }

      id = R.id.iv_arrow_top;
      ImageView ivArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowTop == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      ShapeableImageView ivBot = ViewBindings.findChildViewById(rootView, id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.iv_mid;
      ShapeableImageView ivMid = ViewBindings.findChildViewById(rootView, id);
      if (ivMid == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_bot;
      ConstraintLayout layerBot = ViewBindings.findChildViewById(rootView, id);
      if (layerBot == null) {
        break missingId;
      }

      id = R.id.layer_mid;
      ConstraintLayout layerMid = ViewBindings.findChildViewById(rootView, id);
      if (layerMid == null) {
        break missingId;
      }

      id = R.id.layer_top;
      ConstraintLayout layerTop = ViewBindings.findChildViewById(rootView, id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tv_bot;
      TextView tvBot = ViewBindings.findChildViewById(rootView, id);
      if (tvBot == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      TextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; several neighbours share a type, so
      // swapping two of them would still compile but wire fields to the wrong views. The cast
      // fails if the root is not a LinearLayoutCompat.
      return new DialogAddNewWalletBinding((LinearLayoutCompat) rootView, ivArrowBot, ivArrowMid,
          ivArrowTop, ivBot, ivMid, ivTop, layerBot, layerMid, layerTop, tvBot, tvMid, tvTop);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string; the failure
    // surfaces as NullPointerException, so code catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
