/*
 * Binds the certification layout, a LinearLayout root, to eleven views: three EditTexts, two
 * ImageViews, a nested LinearLayout and five TextViews. inflate builds the tree from
 * R.layout.activity_certification and hands it to bind. bind walks the IDs in declaration order
 * and returns through the private constructor only when all eleven are present; otherwise it
 * throws with the resource name of the first one missing. The fields are final, so an instance
 * always refers to the tree it was bound from, and binding a new tree needs a new instance.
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

public final class ActivityCertificationBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtPhoneNum;

  @NonNull
  public final EditText edtRealName;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCheckBox;

  /**
   * Nested LinearLayout found by ID under the root; it is a separate object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layerRule;

  @NonNull
  public final TextView titleId;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvWarn;

  /**
   * The parameter order matches bind's lookup order; swapping two same-typed parameters, such as
   * tvName and tvRule, would still compile but would wire the fields to the wrong views.
   */
  private ActivityCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIdCard, @NonNull EditText edtPhoneNum, @NonNull EditText edtRealName,
      @NonNull ImageView iv, @NonNull ImageView ivCheckBox, @NonNull LinearLayout layerRule,
      @NonNull TextView titleId, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvRule, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.edtIdCard = edtIdCard;
    this.edtPhoneNum = edtPhoneNum;
    this.edtRealName = edtRealName;
    this.iv = iv;
    this.ivCheckBox = ivCheckBox;
    this.layerRule = layerRule;
    this.titleId = titleId;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRule = tvRule;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification, parent, false);
    // Attachment happens after inflation and before bind, so bind searches the inflated root in
    // either case; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_id_card;
      EditText edtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edt_phone_num;
      EditText edtPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNum == null) {
        break missingId;
      }

      id = R.id.edt_real_name;
      EditText edtRealName = ViewBindings.findChildViewById(rootView, id);
      if (edtRealName == null) {
        break missingId;
      }

      // The ID iv is also bound by the authorized-information layout; each binding resolves it
      // only under its own root, so the two never mix.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_check_box;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.layer_rule;
      LinearLayout layerRule = ViewBindings.findChildViewById(rootView, id);
      if (layerRule == null) {
        break missingId;
      }

      id = R.id.title_id;
      TextView titleId = ViewBindings.findChildViewById(rootView, id);
      if (titleId == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, after all eleven
      // lookups have passed.
      return new ActivityCertificationBinding((LinearLayout) rootView, edtIdCard, edtPhoneNum,
          edtRealName, iv, ivCheckBox, layerRule, titleId, tvConfirm, tvName, tvRule, tvWarn);
    }
    // Reached only through a break, when id holds the failing lookup; for example, with only
    // tv_warn absent, the ten earlier checks pass and the message names tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
