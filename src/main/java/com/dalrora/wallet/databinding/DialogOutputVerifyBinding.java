/*
 * Binds a layout rooted in a LinearLayoutCompat to an EditText and five TextViews. Both inflate
 * overloads pass the inflated tree to bind. bind fetches each child by id in declaration order,
 * then returns a holder of final references or throws a NullPointerException naming the first id
 * it cannot find.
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

public final class DialogOutputVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSendCaptcha;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is through bind, which checks every argument for null first.
   */
  private DialogOutputVerifyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editTextPhone, @NonNull TextView textView, @NonNull TextView tvMobile,
      @NonNull TextView tvNext, @NonNull TextView tvSendCaptcha, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editTextPhone = editTextPhone;
    this.textView = textView;
    this.tvMobile = tvMobile;
    this.tvNext = tvNext;
    this.tvSendCaptcha = tvSendCaptcha;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutputVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutputVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view; a true
    // attachToParent then adds it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_output_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutputVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.editTextPhone;
      // Each lookup is an unchecked generic cast to the declared type, so a view under this id
      // that is not an EditText throws ClassCastException here.
      EditText editTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhone == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // If tv_send_captcha is missing, id stays R.id.tv_send_captcha at the break, and tv_title is
      // never looked up.
      id = R.id.tv_send_captcha;
      TextView tvSendCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root of another type throws
      // ClassCastException.
      return new DialogOutputVerifyBinding((LinearLayoutCompat) rootView, editTextPhone, textView,
          tvMobile, tvNext, tvSendCaptcha, tvTitle);
    }
    // getResourceName renders the saved id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
