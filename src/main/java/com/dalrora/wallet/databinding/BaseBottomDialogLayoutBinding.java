/*
 * Binds the base_bottom_dialog_layout layout, which exposes no child views by id, so the binding
 * holds only its FrameLayout root.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrora.wallet.R;

public final class BaseBottomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BaseBottomDialogLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself reaches bind. With attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.base_bottom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomDialogLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only validation. The
    // FrameLayout cast below fails with ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseBottomDialogLayoutBinding((FrameLayout) rootView);
  }
}
