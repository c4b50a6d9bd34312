/*
 * Wraps skeleton_layout_home, whose only bound view is its LinearLayoutCompat root. With no child
 * ids to resolve, bind checks the root for null and casts it, and both inflate overloads reach
 * bind through the same path.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalrora.wallet.R;

public final class SkeletonLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SkeletonLayoutHomeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the LinearLayoutCompat; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLayoutHomeBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new SkeletonLayoutHomeBinding((LinearLayoutCompat) rootView);
  }
}
