/*
 * Binds the authorized-information layout, rooted in a LinearLayout, to five views: two EditTexts,
 * an ImageView and two TextViews. Both inflate overloads end in bind. bind checks btn_confirm,
 * edt_identity_number, edt_username, iv and tv_cancel in that order and throws naming the first
 * one that is absent. Otherwise it returns an instance in which every field is non-null.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ActivityAuthorizedInfomationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText edtIdentityNumber;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private: only bind calls it, after all five lookups have succeeded.
   */
  private ActivityAuthorizedInfomationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull EditText edtIdentityNumber,
      @NonNull EditText edtUsername, @NonNull ImageView iv, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtIdentityNumber = edtIdentityNumber;
    this.edtUsername = edtUsername;
    this.iv = iv;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizedInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizedInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so that bind searches the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_authorized_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizedInfomationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break carries the failing ID out to
    // the exception; for example, if only iv is missing, the first three lookups pass, id becomes
    // R.id.iv, and the message names iv.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.edt_identity_number;
      EditText edtIdentityNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtIdentityNumber == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, even after every
      // lookup has succeeded.
      return new ActivityAuthorizedInfomationBinding((LinearLayout) rootView, btnConfirm,
          edtIdentityNumber, edtUsername, iv, tvCancel);
    }
    // The resource name is looked up only on the failure path, so a successful bind never pays for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
