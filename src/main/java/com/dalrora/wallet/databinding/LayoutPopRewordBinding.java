/*
 * Binds layout_pop_reword, a FrameLayout root with a plain View with id close_view and a PAGView
 * from libpag with id pag_view, keeping final references to both. inflate hands the new tree to
 * bind, which requires both ids, checks close_view before pag_view, and throws on the first one
 * that is missing.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

import org.libpag.PAGView;

public final class LayoutPopRewordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any widget class can carry the close_view id; callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final PAGView pagView;

  private LayoutPopRewordBinding(@NonNull FrameLayout rootView, @NonNull View closeView,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopRewordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopRewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. addView below attaches the view and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_reword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopRewordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.pag_view;
      // The result is assigned to PAGView, so a view with id pag_view of another class throws
      // ClassCastException here rather than breaking to the missing-id message.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root class throws ClassCastException.
      return new LayoutPopRewordBinding((FrameLayout) rootView, closeView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
