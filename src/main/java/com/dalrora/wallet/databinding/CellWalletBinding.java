/*
 * Wraps the cell_wallet layout, a CardView root whose five children are found by id, in a binding
 * object. The inflate overloads create the view tree and hand it to bind. bind fetches the
 * children in order and stops at the first absent one, throwing an exception that names its id.
 * The fields are final, so one instance stays tied to the tree it was built from.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CellWalletBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot callers can use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvHintDynamic;

  @NonNull
  public final TextView tvHintWallet;

  @NonNull
  public final TextView tvName;

  private CellWalletBinding(@NonNull CardView rootView, @NonNull ShapeableImageView ivIcon,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvHintDynamic,
      @NonNull TextView tvHintWallet, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvHintDynamic = tvHintDynamic;
    this.tvHintWallet = tvHintWallet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor an attach step is used here, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, because inflate with attachToRoot
    // true hands back the parent, not the CardView that bind needs.
    View root = inflater.inflate(R.layout.cell_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order iv_icon, ll_content, tv_hint_dynamic, tv_hint_wallet, tv_name. If
    // ll_content is absent, id still equals R.id.ll_content when control leaves the block, and the
    // three text views are never searched.
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_dynamic;
      TextView tvHintDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDynamic == null) {
        break missingId;
      }

      id = R.id.tv_hint_wallet;
      TextView tvHintWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvHintWallet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException even after all
      // five children were found.
      return new CellWalletBinding((CardView) rootView, ivIcon, llContent, tvHintDynamic,
          tvHintWallet, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
