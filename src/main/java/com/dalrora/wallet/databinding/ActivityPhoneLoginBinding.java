/*
 * Connects the views of the activity_phone_login layout to typed fields. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up eight required child views by id in a
 * fixed order and passes them, with the root cast to LinearLayoutCompat, to the private
 * constructor. The resulting object keeps those views in final fields that are set once, and
 * getRoot returns the top-level view.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.dalrora.wallet.uikit.widget.AppLogoView;

/**
 * Instances come only from bind, because the constructor is private; each public field refers to a
 * view found under rootView.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivAggree;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView loginDesc;

  @NonNull
  public final AppLogoView logoView;

  @NonNull
  public final TextView tvAggreement;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLoginTitle;

  private ActivityPhoneLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edtNumber, @NonNull ImageView ivAggree, @NonNull ImageView ivClear,
      @NonNull TextView loginDesc, @NonNull AppLogoView logoView, @NonNull TextView tvAggreement,
      @NonNull TextView tvConfirm, @NonNull TextView tvLoginTitle) {
    this.rootView = rootView;
    this.edtNumber = edtNumber;
    this.ivAggree = ivAggree;
    this.ivClear = ivClear;
    this.loginDesc = loginDesc;
    this.logoView = logoView;
    this.tvAggreement = tvAggreement;
    this.tvConfirm = tvConfirm;
    this.tvLoginTitle = tvLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout params are generated from it, but attaching is
    // always left to the next step; with attachToParent true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break skips the return and falls through to the exception, so the order of the checks
    // decides which id is reported: with both iv_clear and tv_confirm absent, the message names
    // iv_clear.
    missingId: {
      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.iv_aggree;
      ImageView ivAggree = ViewBindings.findChildViewById(rootView, id);
      if (ivAggree == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.login_desc;
      TextView loginDesc = ViewBindings.findChildViewById(rootView, id);
      if (loginDesc == null) {
        break missingId;
      }

      id = R.id.logoView;
      AppLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tv_aggreement;
      TextView tvAggreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAggreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ActivityPhoneLoginBinding((LinearLayoutCompat) rootView, edtNumber, ivAggree,
          ivClear, loginDesc, logoView, tvAggreement, tvConfirm, tvLoginTitle);
    }
    // Turns the numeric id back into its full resource name, in the form package:type/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
