/*
 * Binds a layout rooted in a LinearLayoutCompat to ten required children: three ConstraintLayout
 * rows, a ShapeableImageView, a nested LinearLayoutCompat and five TextViews. Inflation delegates
 * to bind, which resolves the children in declaration order. It either constructs the holder or
 * throws with the resource name of the first id that is not found. The fields are final and set
 * once, so one instance always refers to the same views.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogManageAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDeleteAccount;

  @NonNull
  public final ConstraintLayout clGetKey;

  @NonNull
  public final ConstraintLayout clGetOut;

  /**
   * ShapeableImageView comes from the Material Components library, so the layout must use that
   * class or a subclass under iv_line_logo.
   */
  @NonNull
  public final ShapeableImageView ivLineLogo;

  /**
   * A second LinearLayoutCompat, separate from rootView; the two share a type but are different
   * views.
   */
  @NonNull
  public final LinearLayoutCompat layerTitle;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLineName;

  /**
   * Ten child parameters, most of them the same type, so swapping two TextViews or two
   * ConstraintLayouts would compile and quietly bind the wrong views.
   */
  private DialogManageAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDeleteAccount, @NonNull ConstraintLayout clGetKey,
      @NonNull ConstraintLayout clGetOut, @NonNull ShapeableImageView ivLineLogo,
      @NonNull LinearLayoutCompat layerTitle, @NonNull TextView tvAccountName,
      @NonNull TextView tvCancel, @NonNull TextView tvChange, @NonNull TextView tvCode,
      @NonNull TextView tvLineName) {
    this.rootView = rootView;
    this.clDeleteAccount = clDeleteAccount;
    this.clGetKey = clGetKey;
    this.clGetOut = clGetOut;
    this.ivLineLogo = ivLineLogo;
    this.layerTitle = layerTitle;
    this.tvAccountName = tvAccountName;
    this.tvCancel = tvCancel;
    this.tvChange = tvChange;
    this.tvCode = tvCode;
    this.tvLineName = tvLineName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and attaching follows only when asked; that path requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_manage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManageAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are absent the first in
      // that order is the one reported.
      id = R.id.cl_delete_account;
      ConstraintLayout clDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteAccount == null) {
        break missingId;
      }

      id = R.id.cl_get_key;
      ConstraintLayout clGetKey = ViewBindings.findChildViewById(rootView, id);
      if (clGetKey == null) {
        break missingId;
      }

      id = R.id.cl_get_out;
      ConstraintLayout clGetOut = ViewBindings.findChildViewById(rootView, id);
      if (clGetOut == null) {
        break missingId;
      }

      id = R.id.iv_line_logo;
      // The generic lookup is cast to the declared type on assignment; a view with this id of
      // another class throws ClassCastException instead of breaking out of the block.
      ShapeableImageView ivLineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLogo == null) {
        break missingId;
      }

      id = R.id.layer_title;
      // The search covers the root's descendants, so this nested layout is found even though it
      // has the same class as the root.
      LinearLayoutCompat layerTitle = ViewBindings.findChildViewById(rootView, id);
      if (layerTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      // Built only after all ten lookups return non-null, so no field of a returned instance is
      // ever null.
      return new DialogManageAccountBinding((LinearLayoutCompat) rootView, clDeleteAccount, clGetKey,
          clGetOut, ivLineLogo, layerTitle, tvAccountName, tvCancel, tvChange, tvCode, tvLineName);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into readable package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
