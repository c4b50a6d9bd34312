/*
 * Binds a layout rooted in a LinearLayoutCompat to one EditText and six TextViews. inflate hands
 * the inflated tree to bind, which looks up each child by id in a fixed order. It stops at the
 * first absent one with a NullPointerException naming that id, or else wraps all seven views in an
 * immutable holder.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class DialogDeleteWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edtInputWord;

  @NonNull
  public final TextView tvBindHint;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDesc;

  /**
   * All six TextView parameters share a type, so the argument order in bind alone decides which
   * view lands in which field.
   */
  private DialogDeleteWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edtInputWord, @NonNull TextView tvBindHint, @NonNull TextView tvBindPhone,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvCountDown,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.edtInputWord = edtInputWord;
    this.tvBindHint = tvBindHint;
    this.tvBindPhone = tvBindPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvCountDown = tvCountDown;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root without parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only after inflation; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_delete_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_input_word;
      // findChildViewById is generic, so the declared type here is an unchecked cast. A view with
      // this id that is not an EditText throws ClassCastException on assignment, not the
      // missing-view error.
      EditText edtInputWord = ViewBindings.findChildViewById(rootView, id);
      if (edtInputWord == null) {
        break missingId;
      }

      id = R.id.tv_bind_hint;
      TextView tvBindHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone;
      TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // If tv_count_down and tv_desc were both missing, only tv_count_down would be named, because
      // the block exits on the first null.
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

      // The root cast comes last, after every child is found, so the missing-view check always
      // runs before the type check.
      return new DialogDeleteWalletBinding((LinearLayoutCompat) rootView, edtInputWord, tvBindHint,
          tvBindPhone, tvCancel, tvConfirm, tvCountDown, tvDesc);
    }
    // Turns the saved id into package:type/entry text so the exception names the view by resource
    // name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
