/*
 * Binds layout_login_trouble, a RelativeLayout root with one required text view, tv_login_trouble.
 * inflate builds the tree and delegates to bind, which finds that child, fails with its resource
 * name if it is absent, and otherwise returns a binding holding the root and the text view.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class LayoutLoginTroubleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLoginTrouble;

  private LayoutLoginTroubleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLoginTrouble) {
    this.rootView = rootView;
    this.tvLoginTrouble = tvLoginTrouble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTroubleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes become LayoutParams only when a container
    // later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTroubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the RelativeLayout rather than the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_login_trouble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTroubleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The text view must be a descendant of rootView; an id found only elsewhere in the window
      // does not count.
      id = R.id.tv_login_trouble;
      TextView tvLoginTrouble = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTrouble == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutLoginTroubleBinding((RelativeLayout) rootView, tvLoginTrouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
