/*
 * Binds common_un_login_layout, a LinearLayoutCompat root with a tvBtn and a tvHint TextView, into
 * final fields. The inflate methods create the tree and pass its root to bind. bind looks up
 * tv_btn and then tv_hint, and builds the object only when both exist; otherwise it throws a
 * NullPointerException with the missing id's resource name.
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

public final class CommonUnLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; instances come only from bind, after both TextViews were found.
   */
  private CommonUnLoginLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvHint) {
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
  public static CommonUnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root carries no layout params from its XML until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUnLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView does the attaching, so bind searches this layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.common_un_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUnLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if tv_btn is missing, id equals R.id.tv_btn at the break and tv_hint is never
    // searched.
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

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new CommonUnLoginLayoutBinding((LinearLayoutCompat) rootView, tvBtn, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
