/*
 * Binds a toast layout with a FrameLayout root and one TextView called message. inflate builds the
 * tree and passes it to bind, which requires the message view and then builds the binding.
 * toastRoot is not a separate view: it is the same FrameLayout that getRoot returns.
 */
package com.dalrora.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.R;

public final class UikitToastLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final FrameLayout toastRoot;

  private UikitToastLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
      @NonNull FrameLayout toastRoot) {
    this.rootView = rootView;
    this.message = message;
    this.toastRoot = toastRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout's own root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.uikit_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitToastLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's id.
    int id;
    missingId: {
      id = R.id.message;
      // message must be a descendant of the root; if it is missing, control breaks out with id
      // naming it.
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root itself is used here because a root-level view cannot be found by
      // findChildViewById. It must be a FrameLayout or the cast throws.
      FrameLayout toastRoot = (FrameLayout) rootView;

      return new UikitToastLayoutBinding((FrameLayout) rootView, message, toastRoot);
    }
    // Only the break above leads here, so id is always the message view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
