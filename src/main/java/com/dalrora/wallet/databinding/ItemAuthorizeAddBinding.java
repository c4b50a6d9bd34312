/*
 * Gives typed access to the item_authorize_add layout: a ConstraintLayout root with a TextView
 * tv_wallet_address and an AppCompatImageView under the id tv_wallet_name. bind looks the two up
 * in that order and throws, naming the first one missing.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class ItemAuthorizeAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Holds the AppCompatImageView with id tv_wallet_name; a view of another class under that id
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvWalletName;

  private ItemAuthorizeAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvWalletAddress, @NonNull AppCompatImageView tvWalletName) {
    this.rootView = rootView;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthorizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_authorize_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthorizeAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // Checked only after tv_wallet_address is found, so when both are missing the message names
      // tv_wallet_address.
      id = R.id.tv_wallet_name;
      AppCompatImageView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      return new ItemAuthorizeAddBinding((ConstraintLayout) rootView, tvWalletAddress,
          tvWalletName);
    }
    // A resource name such as package:id/tv_wallet_name is appended to the message; an unknown id
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
