/*
 * Binds common_empty_layout, whose ConstraintLayout root holds a TextView and a PAGView, to typed
 * fields. inflate creates the tree and passes it to bind, which finds the two children by id and
 * then builds the instance. A missing child ends in a NullPointerException naming that id. The
 * root is stored twice: privately for getRoot, and publicly as mRootView.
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

public final class CommonEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dcStateEmptyText;

  @NonNull
  public final PAGView emptyIv;

  /**
   * Refers to the same object as rootView. It is not looked up by id, so it can never be the cause
   * of the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  private CommonEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dcStateEmptyText, @NonNull PAGView emptyIv,
      @NonNull ConstraintLayout mRootView) {
    this.rootView = rootView;
    this.dcStateEmptyText = dcStateEmptyText;
    this.emptyIv = emptyIv;
    this.mRootView = mRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attach stays false so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.common_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id records the id currently being searched. For example, if empty_iv is absent, the message
    // built below names empty_iv, not dc_state_empty_text.
    missingId: {
      id = R.id.dc_state_empty_text;
      TextView dcStateEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (dcStateEmptyText == null) {
        break missingId;
      }

      id = R.id.empty_iv;
      PAGView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, because it fills the mRootView field.
      // A root of another type throws ClassCastException at this point.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      return new CommonEmptyLayoutBinding((ConstraintLayout) rootView, dcStateEmptyText, emptyIv,
          mRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
