/*
 * Inflates or wraps a layout rooted at a FrameLayout and exposes its PAGView and TextView children
 * as final fields. Both inflate overloads end in bind. bind looks up each child by ID and calls
 * the private constructor only when every lookup succeeds, so a returned instance never holds a
 * null view.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

import org.libpag.PAGView;

public final class DcRefreshHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView refreshPag;

  @NonNull
  public final TextView refreshStateTv;

  private DcRefreshHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PAGView refreshPag, @NonNull TextView refreshStateTv) {
    this.rootView = rootView;
    this.refreshPag = refreshPag;
    this.refreshStateTv = refreshStateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DcRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DcRefreshHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // returned view is the new root rather than parent.
    View root = inflater.inflate(R.layout.dc_refresh_header_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DcRefreshHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // names the view that was missing, and the first absent ID in this order is the one reported.
    missingId: {
      id = R.id.refresh_pag;
      PAGView refreshPag = ViewBindings.findChildViewById(rootView, id);
      if (refreshPag == null) {
        break missingId;
      }

      id = R.id.refreshStateTv;
      TextView refreshStateTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStateTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even when both
      // children were found.
      return new DcRefreshHeaderLayoutBinding((FrameLayout) rootView, refreshPag, refreshStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
