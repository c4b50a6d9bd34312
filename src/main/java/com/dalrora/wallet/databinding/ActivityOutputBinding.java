/*
 * Binds the activity_output layout: a LinearLayout root and fifteen required children. These are
 * five image views (three AppCompatImageView, two ImageView), two ConstraintLayout containers, a
 * TitleBar named titlbar, and seven text views. inflate builds the view tree and passes it to
 * bind, and bind can also be called on a tree created elsewhere. bind looks up all fifteen
 * children by id, one after another, and exits at the first missing one with a
 * NullPointerException that names it. Only when every lookup succeeds does it call the private
 * constructor, whose final fields keep those references for the binding's lifetime.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityOutputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivWarnBottom1;

  @NonNull
  public final AppCompatImageView ivWarnBottom2;

  @NonNull
  public final ImageView ivWarnMid1;

  @NonNull
  public final ImageView ivWarnMid2;

  @NonNull
  public final AppCompatImageView ivWarnTop;

  @NonNull
  public final ConstraintLayout layerWarnMid1;

  @NonNull
  public final ConstraintLayout layerWarnMid2;

  @NonNull
  public final TitleBar titlbar;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvWarnBottom1;

  @NonNull
  public final TextView tvWarnBottom2;

  @NonNull
  public final TextView tvWarnMid1;

  @NonNull
  public final TextView tvWarnMid2;

  @NonNull
  public final TextView tvWarnTop;

  /**
   * The arguments must stay in the same order as the call in bind. Many share a type, so swapping
   * two of them, such as tvWarnMid1 and tvWarnMid2, would still compile but bind each field to the
   * wrong view.
   */
  private ActivityOutputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivWarnBottom1, @NonNull AppCompatImageView ivWarnBottom2,
      @NonNull ImageView ivWarnMid1, @NonNull ImageView ivWarnMid2,
      @NonNull AppCompatImageView ivWarnTop, @NonNull ConstraintLayout layerWarnMid1,
      @NonNull ConstraintLayout layerWarnMid2, @NonNull TitleBar titlbar,
      @NonNull TextView tvCardTitle, @NonNull TextView tvContent, @NonNull TextView tvWarnBottom1,
      @NonNull TextView tvWarnBottom2, @NonNull TextView tvWarnMid1, @NonNull TextView tvWarnMid2,
      @NonNull TextView tvWarnTop) {
    this.rootView = rootView;
    this.ivWarnBottom1 = ivWarnBottom1;
    this.ivWarnBottom2 = ivWarnBottom2;
    this.ivWarnMid1 = ivWarnMid1;
    this.ivWarnMid2 = ivWarnMid2;
    this.ivWarnTop = ivWarnTop;
    this.layerWarnMid1 = layerWarnMid1;
    this.layerWarnMid2 = layerWarnMid2;
    this.titlbar = titlbar;
    this.tvCardTitle = tvCardTitle;
    this.tvContent = tvContent;
    this.tvWarnBottom1 = tvWarnBottom1;
    this.tvWarnBottom2 = tvWarnBottom2;
    this.tvWarnMid1 = tvWarnMid1;
    this.tvWarnMid2 = tvWarnMid2;
    this.tvWarnTop = tvWarnTop;
  }

  /**
   * Returns the LinearLayout root with its real type, so callers need no cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives the root no parent-derived layout params. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException. The layout is inflated
    // unattached so the parent is changed only by the explicit addView.
    View root = inflater.inflate(R.layout.activity_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutputBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The fifteen checks follow the field order, from iv_warn_bottom1 to tv_warn_top. If
      // iv_warn_mid1 and tv_warn_top are both missing, iv_warn_mid1 is reported and the later
      // lookups never run.
      id = R.id.iv_warn_bottom1;
      AppCompatImageView ivWarnBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnBottom1 == null) {
        break missingId;
      }

      id = R.id.iv_warn_bottom2;
      AppCompatImageView ivWarnBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnBottom2 == null) {
        break missingId;
      }

      id = R.id.iv_warn_mid1;
      ImageView ivWarnMid1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnMid1 == null) {
        break missingId;
      }

      id = R.id.iv_warn_mid2;
      ImageView ivWarnMid2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnMid2 == null) {
        break missingId;
      }

      id = R.id.iv_warn_top;
      AppCompatImageView ivWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (ivWarnTop == null) {
        break missingId;
      }

      id = R.id.layer_warn_mid1;
      ConstraintLayout layerWarnMid1 = ViewBindings.findChildViewById(rootView, id);
      if (layerWarnMid1 == null) {
        break missingId;
      }

      // Every lookup, including those after the two containers, starts from rootView itself. A
      // container found earlier does not narrow where later ids are searched.
      id = R.id.layer_warn_mid2;
      ConstraintLayout layerWarnMid2 = ViewBindings.findChildViewById(rootView, id);
      if (layerWarnMid2 == null) {
        break missingId;
      }

      id = R.id.titlbar;
      TitleBar titlbar = ViewBindings.findChildViewById(rootView, id);
      if (titlbar == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_warn_bottom1;
      TextView tvWarnBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_warn_bottom2;
      TextView tvWarnBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnBottom2 == null) {
        break missingId;
      }

      id = R.id.tv_warn_mid1;
      TextView tvWarnMid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMid1 == null) {
        break missingId;
      }

      id = R.id.tv_warn_mid2;
      TextView tvWarnMid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMid2 == null) {
        break missingId;
      }

      id = R.id.tv_warn_top;
      TextView tvWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTop == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all fifteen lookups pass. A root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityOutputBinding((LinearLayout) rootView, ivWarnBottom1, ivWarnBottom2,
          ivWarnMid1, ivWarnMid2, ivWarnTop, layerWarnMid1, layerWarnMid2, titlbar, tvCardTitle,
          tvContent, tvWarnBottom1, tvWarnBottom2, tvWarnMid1, tvWarnMid2, tvWarnTop);
    }
    // For example, a missing tv_warn_top reports "com.dalrora.wallet:id/tv_warn_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
