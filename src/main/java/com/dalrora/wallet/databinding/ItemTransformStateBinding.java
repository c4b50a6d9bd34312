/*
 * Binds item_transform_state, a ConstraintLayout with an icon, top and bottom line images, and a
 * content text view. inflate and bind share one path. bind checks the four children in the order
 * icon, bottom line, top line, content, and throws on the first one that is missing. A caller that
 * reuses the row can keep one instance and reach every child through its final fields.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ItemTransformStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView while the two lines are plain ImageView. The view with id iv_icon
   * must be that class or a subclass, or the assignment in bind throws ClassCastException instead
   * of yielding null.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivLineBottom;

  @NonNull
  public final ImageView ivLineTop;

  @NonNull
  public final TextView tvContent;

  private ItemTransformStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivLineBottom,
      @NonNull ImageView ivLineTop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLineBottom = ivLineBottom;
    this.ivLineTop = ivLineTop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransformStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransformStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is always the layout's ConstraintLayout; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_transform_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransformStateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The bottom line is checked before the top line, so if both are missing the message names
      // iv_line_bottom.
      id = R.id.iv_line_bottom;
      ImageView ivLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_line_top;
      ImageView ivLineTop = ViewBindings.findChildViewById(rootView, id);
      if (ivLineTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The constructor receives the lines as bottom then top, matching the lookup order; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      return new ItemTransformStateBinding((ConstraintLayout) rootView, ivIcon, ivLineBottom,
          ivLineTop, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
