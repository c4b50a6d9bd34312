/*
 * Maps common_sync_layout to a binding with an ImageView, a PAGView and two TextViews inside a
 * ConstraintLayout root. Callers inflate through this class or bind an existing root. bind walks
 * iv_sync, pag_sync, tv_btn and tv_desc in that order and raises a NullPointerException naming the
 * first missing one. The root is reachable both through getRoot and through the public mRootView
 * field, which refer to one object.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

import org.libpag.PAGView;

public final class CommonSyncLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final PAGView pagSync;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  /**
   * Parameters follow the alphabetical field order, with mRootView between ivSync and pagSync,
   * matching the call in bind; keep both in step when editing.
   */
  private CommonSyncLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSync,
      @NonNull ConstraintLayout mRootView, @NonNull PAGView pagSync, @NonNull TextView tvBtn,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivSync = ivSync;
    this.mRootView = mRootView;
    this.pagSync = pagSync;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSyncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSyncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView instead of through inflate keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.common_sync_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSyncLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if iv_sync resolves but pag_sync does not, id has already moved to R.id.pag_sync
    // before the null check, so the error names pag_sync.
    missingId: {
      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      // Cast rather than looked up; a non-ConstraintLayout root throws ClassCastException before
      // pag_sync is searched.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.pag_sync;
      PAGView pagSync = ViewBindings.findChildViewById(rootView, id);
      if (pagSync == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CommonSyncLayoutBinding((ConstraintLayout) rootView, ivSync, mRootView, pagSync,
          tvBtn, tvDesc);
    }
    // id here is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
