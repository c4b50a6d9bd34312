/*
 * Binds the check-login layout, rooted in a LinearLayoutCompat, to a VerificationCodeInputView, an
 * AppLogoView and two TextViews. Both inflate overloads funnel into bind, which requires all four
 * IDs and throws naming the first one missing. The app's own uikit view classes are found with the
 * same typed search as the platform views.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.dalrora.wallet.uikit.widget.AppLogoView;
import com.dalrora.wallet.uikit.widget.VerificationCodeInputView;

public final class ActivityCheckLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VerificationCodeInputView edtCode;

  @NonNull
  public final AppLogoView logoView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  private ActivityCheckLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VerificationCodeInputView edtCode, @NonNull AppLogoView logoView,
      @NonNull TextView tvCountDown, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.logoView = logoView;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater builds the custom views through their own constructors, so any exception they
    // raise comes out of this call before bind runs.
    View root = inflater.inflate(R.layout.activity_check_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_code;
      // findChildViewById is generic over its result type, so this assignment casts implicitly; a
      // view with this ID but a different class throws ClassCastException here rather than
      // returning null.
      VerificationCodeInputView edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.logoView;
      AppLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActivityCheckLoginBinding((LinearLayoutCompat) rootView, edtCode, logoView,
          tvCountDown, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
