/*
 * Gives typed access to the common_layout_error view tree: a ConstraintLayout root, the
 * dcStateErrText text view and a PAGView named emptyIv. Both inflate overloads end in bind, which
 * looks the two children up in order, casts the root and calls the private constructor with four
 * non-null references. If a child is absent, no instance is made and a NullPointerException
 * carries the resource name of that child's id.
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

public final class CommonLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dcStateErrText;

  @NonNull
  public final PAGView emptyIv;

  /**
   * The public handle on the root. rootView is private and read through getRoot; both fields point
   * to one object.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  private CommonLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dcStateErrText, @NonNull PAGView emptyIv,
      @NonNull ConstraintLayout mRootView) {
    this.rootView = rootView;
    this.dcStateErrText = dcStateErrText;
    this.emptyIv = emptyIv;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view with no parent; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_layout_error, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order matters for the error message: dc_state_err_text is tried first, so if both children
      // are absent the exception names dc_state_err_text.
      id = R.id.dc_state_err_text;
      TextView dcStateErrText = ViewBindings.findChildViewById(rootView, id);
      if (dcStateErrText == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      PAGView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      return new CommonLayoutErrorBinding((ConstraintLayout) rootView, dcStateErrText, emptyIv,
          mRootView);
    }
    // Reached only through a break, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
