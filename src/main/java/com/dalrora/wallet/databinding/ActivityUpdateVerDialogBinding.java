/*
 * Binds the update dialog layout, whose root is a FrameLayout. It exposes the hide and update
 * buttons, both typed as TextView, the content text, a horizontal ProgressBar and the containers
 * around them. inflate builds the layout and passes its root to bind, which checks seven IDs in
 * order and returns only when all are present, otherwise throwing a NullPointerException that
 * names the first absent one.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityUpdateVerDialogBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the other bindings here, so getRoot and
   * the cast in bind expect this layout's root to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView hideBtn;

  @NonNull
  public final LinearLayout layoutUpdateInfo;

  /**
   * Declared as LinearLayoutCompat, so the ll_content element must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ProgressBar progressHorizontal;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView updateBtn;

  /**
   * Typed as plain View, so a widget of any class with the view_root ID satisfies bind; a caller
   * needing a specific type must cast it.
   */
  @NonNull
  public final View viewRoot;

  private ActivityUpdateVerDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView hideBtn,
      @NonNull LinearLayout layoutUpdateInfo, @NonNull LinearLayoutCompat llContent,
      @NonNull ProgressBar progressHorizontal, @NonNull TextView tvUpdateContent,
      @NonNull TextView updateBtn, @NonNull View viewRoot) {
    this.rootView = rootView;
    this.hideBtn = hideBtn;
    this.layoutUpdateInfo = layoutUpdateInfo;
    this.llContent = llContent;
    this.progressHorizontal = progressHorizontal;
    this.tvUpdateContent = tvUpdateContent;
    this.updateBtn = updateBtn;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the FrameLayout root rather than the
    // parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_update_ver_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateVerDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      // hide_btn is searched first and view_root last, so of several missing views the earliest in
      // this order is the one reported.
      id = R.id.hide_btn;
      TextView hideBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.layout_update_info;
      LinearLayout layoutUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateInfo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      ProgressBar progressHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.update_btn;
      TextView updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.view_root;
      View viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seven lookups succeed; a different root type
      // fails here with ClassCastException.
      return new ActivityUpdateVerDialogBinding((FrameLayout) rootView, hideBtn, layoutUpdateInfo,
          llContent, progressHorizontal, tvUpdateContent, updateBtn, viewRoot);
    }
    // For example, if progress_horizontal is missing after the first three views were found, id
    // holds R.id.progress_horizontal and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
