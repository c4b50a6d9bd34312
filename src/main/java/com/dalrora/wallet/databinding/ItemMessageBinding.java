/*
 * Binds item_message, whose LinearLayoutCompat root holds a cover image, a LinearLayout container,
 * title and content text views, and a plain View. Each of these is exposed as a final public
 * field. Creation goes through inflate, an optional addView, and then bind. bind requires all five
 * children and never returns a partial binding, so a layout edit that drops or renames any of
 * these ids makes every inflate of this item throw.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewHintPoint;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the five
   * children is null.
   */
  private ItemMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivCover, @NonNull LinearLayout layoutContent,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewHintPoint) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.layoutContent = layoutContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewHintPoint = viewHintPoint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides only whether addView runs. The inflater itself never attaches, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups share one id variable. For example, if iv_cover and layout_content are
    // found but tv_content is not, id still holds R.id.tv_content at the break. The message then
    // names tv_content, and tv_title and view_hint_point are never looked up.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_hint_point;
      // Declared as plain View, so any widget class can carry view_hint_point without a
      // ClassCastException on this assignment.
      View viewHintPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewHintPoint == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayoutCompat) rootView, ivCover, layoutContent,
          tvContent, tvTitle, viewHintPoint);
    }
    // getResourceName converts the numeric id into its qualified resource name, so the exception
    // shows the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
