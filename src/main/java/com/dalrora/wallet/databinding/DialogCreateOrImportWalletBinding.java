/*
 * Binds a layout rooted in a LinearLayoutCompat to three ConstraintLayout rows, three ImageViews
 * and a cancel text. The one-argument inflate delegates to the three-argument one, which inflates,
 * attaches if asked and hands the tree to bind. bind resolves the seven children in declaration
 * order, then constructs the instance or throws with the first absent id. The only state is the
 * final view fields, set once in the private constructor.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class DialogCreateOrImportWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clCreateWallet;

  @NonNull
  public final ConstraintLayout clFollowWallet;

  @NonNull
  public final ConstraintLayout clImportWallet;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked for null.
   */
  private DialogCreateOrImportWalletBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clCreateWallet, @NonNull ConstraintLayout clFollowWallet,
      @NonNull ConstraintLayout clImportWallet, @NonNull ImageView ivCreate,
      @NonNull ImageView ivFollow, @NonNull ImageView ivImport, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clCreateWallet = clCreateWallet;
    this.clFollowWallet = clFollowWallet;
    this.clImportWallet = clImportWallet;
    this.ivCreate = ivCreate;
    this.ivFollow = ivFollow;
    this.ivImport = ivImport;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrImportWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrImportWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards gives the same tree as attaching
    // in the inflater, as long as parent is non-null.
    View root = inflater.inflate(R.layout.dialog_create_or_import_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrImportWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The row containers are resolved before the icons, so a layout missing both
      // cl_import_wallet and iv_create reports cl_import_wallet.
      id = R.id.cl_create_wallet;
      ConstraintLayout clCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (clCreateWallet == null) {
        break missingId;
      }

      id = R.id.cl_follow_wallet;
      ConstraintLayout clFollowWallet = ViewBindings.findChildViewById(rootView, id);
      if (clFollowWallet == null) {
        break missingId;
      }

      id = R.id.cl_import_wallet;
      ConstraintLayout clImportWallet = ViewBindings.findChildViewById(rootView, id);
      if (clImportWallet == null) {
        break missingId;
      }

      id = R.id.iv_create;
      // The search runs through the descendants of the root, so an icon nested inside one of the
      // rows above is still found.
      ImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_import;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Parameter order must match the constructor. The three ConstraintLayouts share a type, as
      // do the three ImageViews, so swapping two of them would still compile but bind the wrong
      // views.
      return new DialogCreateOrImportWalletBinding((LinearLayoutCompat) rootView, clCreateWallet,
          clFollowWallet, clImportWallet, ivCreate, ivFollow, ivImport, tvCancel);
    }
    // Reached only by a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
