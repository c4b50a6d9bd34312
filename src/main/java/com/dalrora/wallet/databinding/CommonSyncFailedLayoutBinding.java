/*
 * Binds common_sync_failed_layout: a ConstraintLayout root holding an error TextView, an
 * AppCompatImageView and a second TextView. The inflate overloads produce the root and delegate to
 * bind. bind resolves dc_state_err_text, empty_iv and text_view in that order, casts the root
 * between the second and third lookups, and stops at the first null. A successful bind yields an
 * object whose five fields are set once and never changed.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class CommonSyncFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dcStateErrText;

  /**
   * Here empty_iv is bound as an AppCompatImageView, while CommonEmptyLayoutBinding binds the same
   * id as a PAGView; the type follows this layout alone.
   */
  @NonNull
  public final AppCompatImageView emptyIv;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final TextView textView;

  private CommonSyncFailedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dcStateErrText, @NonNull AppCompatImageView emptyIv,
      @NonNull ConstraintLayout mRootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.dcStateErrText = dcStateErrText;
    this.emptyIv = emptyIv;
    this.mRootView = mRootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSyncFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSyncFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches; addView does, so the view handed to bind is this layout's
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.common_sync_failed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSyncFailedLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if text_view is missing, the root cast has already succeeded and id holds
    // R.id.text_view when the block is left.
    missingId: {
      id = R.id.dc_state_err_text;
      TextView dcStateErrText = ViewBindings.findChildViewById(rootView, id);
      if (dcStateErrText == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      AppCompatImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before text_view is searched.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CommonSyncFailedLayoutBinding((ConstraintLayout) rootView, dcStateErrText,
          emptyIv, mRootView, textView);
    }
    // Builds the message from whichever of the three ids was last assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
