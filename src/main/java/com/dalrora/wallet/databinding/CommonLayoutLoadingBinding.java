/*
 * Turns the common_layout_loading layout into an object with fields for its root, the
 * dcStateLoadingText label and the emptyIv PAGView. Callers either inflate through this class or
 * pass an already inflated root to bind. bind fails fast: the first child id that resolves to null
 * stops the search and triggers a NullPointerException naming it, so a returned object never holds
 * a null view.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

import org.libpag.PAGView;

public final class CommonLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dcStateLoadingText;

  @NonNull
  public final PAGView emptyIv;

  /**
   * Points at the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  private CommonLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dcStateLoadingText, @NonNull PAGView emptyIv,
      @NonNull ConstraintLayout mRootView) {
    this.rootView = rootView;
    this.dcStateLoadingText = dcStateLoadingText;
    this.emptyIv = emptyIv;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params for the root. Attaching is left to
    // addView so that bind still receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.common_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order dc_state_loading_text, then empty_iv. id is reassigned
    // before each lookup, so after a break it names the lookup that failed.
    missingId: {
      id = R.id.dc_state_loading_text;
      TextView dcStateLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (dcStateLoadingText == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      PAGView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // The root is cast rather than found by id; a root of another type throws ClassCastException
      // here.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      return new CommonLayoutLoadingBinding((ConstraintLayout) rootView, dcStateLoadingText,
          emptyIv, mRootView);
    }
    // The message joins the fixed prefix and the full resource name, for example one ending in
    // id/empty_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
