/*
 * Gives typed access to the dialog_wechat_authorize layout, which exposes only its FrameLayout
 * root and no child views; both inflate overloads end in bind.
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

public final class DialogWechatAuthorizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogWechatAuthorizeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so root
    // stays the inflated layout.
    View root = inflater.inflate(R.layout.dialog_wechat_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatAuthorizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up; a root that is not a FrameLayout fails here with
    // ClassCastException.
    return new DialogWechatAuthorizeBinding((FrameLayout) rootView);
  }
}
