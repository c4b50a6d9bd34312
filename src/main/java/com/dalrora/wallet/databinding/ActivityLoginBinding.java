/*
 * Gives typed access to the views in the activity_login layout: a LinearLayoutCompat root, a
 * FragmentContainerView, a back image view and a text view. Callers either call inflate, which
 * builds the tree and passes it to bind, or pass an existing tree straight to bind. bind looks up
 * each child by id and creates an instance only when all three are found. Otherwise it throws, so
 * a binding never holds a null view.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvLoginTrouble;

  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageView ivBack,
      @NonNull TextView tvLoginTrouble) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.tvLoginTrouble = tvLoginTrouble;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that a non-null parent can still supply layout
    // params when the caller does not want the view attached.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_login_trouble;
      TextView tvLoginTrouble = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTrouble == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a
      // LinearLayoutCompat throws ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, fragmentContainer, ivBack,
          tvLoginTrouble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
