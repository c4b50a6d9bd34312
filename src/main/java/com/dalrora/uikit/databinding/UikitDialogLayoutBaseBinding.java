/*
 * Wraps an inflated dialog base layout whose root is a FrameLayout and exposes only that root,
 * with no child views looked up. Both inflate overloads build the view and pass it to bind, which
 * checks and casts it; getRoot then returns that same instance on every call.
 */
package com.dalrora.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrora.uikit.R;

public final class UikitDialogLayoutBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UikitDialogLayoutBaseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitDialogLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitDialogLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params. The attach is done below
    // instead, so the value kept is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.uikit_dialog_layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitDialogLayoutBaseBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here and the parameter
    // name is the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UikitDialogLayoutBaseBinding((FrameLayout) rootView);
  }
}
