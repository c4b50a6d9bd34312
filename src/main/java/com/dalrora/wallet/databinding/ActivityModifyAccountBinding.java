/*
 * Exposes the views of the activity_modify_account layout: a LinearLayout root, two EditText
 * fields (edtCheckWord, edtPhone), a TitleBar named titlbar, and two text views (tvConfirm,
 * tvCountDown). inflate produces the view tree and sends it through bind, and bind can also be
 * called directly. bind resolves all five children by id and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException that names the first missing id, and the
 * fields stay fixed after construction.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;

public final class ActivityModifyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCheckWord;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final TitleBar titlbar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every argument was
   * null-checked first.
   */
  private ActivityModifyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCheckWord, @NonNull EditText edtPhone, @NonNull TitleBar titlbar,
      @NonNull TextView tvConfirm, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.edtCheckWord = edtCheckWord;
    this.edtPhone = edtPhone;
    this.titlbar = titlbar;
    this.tvConfirm = tvConfirm;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params unless attachToParent is true. In that case it
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_modify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Five lookups run in field order. If edt_phone and tv_count_down are both missing, only
      // edt_phone is named, because the block exits at the first failure.
      id = R.id.edt_check_word;
      EditText edtCheckWord = ViewBindings.findChildViewById(rootView, id);
      if (edtCheckWord == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.titlbar;
      TitleBar titlbar = ViewBindings.findChildViewById(rootView, id);
      if (titlbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only after all lookups pass. A different root type throws
      // ClassCastException.
      return new ActivityModifyAccountBinding((LinearLayout) rootView, edtCheckWord, edtPhone,
          titlbar, tvConfirm, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
