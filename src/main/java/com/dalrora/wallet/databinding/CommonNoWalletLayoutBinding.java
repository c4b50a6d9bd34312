/*
 * Binds common_no_wallet_layout, a LinearLayoutCompat root with two TextViews, tvBtn and tvHint.
 * inflate builds the tree and calls bind, which resolves both ids in order and constructs the
 * binding. If either is absent, a NullPointerException naming that id is thrown instead. No public
 * field aliases the root; it is reached only through getRoot.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class CommonNoWalletLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat to match the cast in bind; a root of a different type fails there.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHint;

  private CommonNoWalletLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBtn, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNoWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNoWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by addView if requested, so bind gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.common_no_wallet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNoWalletLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // tv_btn is searched first and tv_hint second. If only tv_hint is missing, tvBtn has already
    // been found and the message names tv_hint.
    missingId: {
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, even though both
      // children were found.
      return new CommonNoWalletLayoutBinding((LinearLayoutCompat) rootView, tvBtn, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
