/*
 * Binds the asset-transfer layout's root RelativeLayout and seventeen child views to typed final
 * fields, so callers avoid repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_asset_trans and pass it to bind, and bind can also be called directly on a
 * tree that is already inflated. bind looks up each required ID in a fixed order. It builds the
 * instance through the private constructor only when every lookup succeeds, and otherwise it
 * throws for the first ID it cannot find.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAssetTransBinding implements ViewBinding {
  /**
   * Root of the bound tree; it stays private and is reached only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field comes from one lookup in bind, and none is null after construction,
   * because bind will not build the object if any lookup returns null.
   */
  @NonNull
  public final LinearLayout bottomFix;

  @NonNull
  public final ShapeableImageView ivAsset;

  @NonNull
  public final ShapeableImageView ivLogoChain;

  @NonNull
  public final ShapeableImageView ivLogoPlatform;

  @NonNull
  public final LinearLayout layerRuleBottom;

  @NonNull
  public final LinearLayout layerRuleMid;

  @NonNull
  public final AppCompatImageView svgNext;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContractAddress;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRequestTitle;

  @NonNull
  public final TextView tvTransferAddress;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletDesc;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Private, so an instance can only come from bind once every argument has been found; the
   * parameters follow bind's lookup order, so same-typed arguments must not be swapped.
   */
  private ActivityAssetTransBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomFix, @NonNull ShapeableImageView ivAsset,
      @NonNull ShapeableImageView ivLogoChain, @NonNull ShapeableImageView ivLogoPlatform,
      @NonNull LinearLayout layerRuleBottom, @NonNull LinearLayout layerRuleMid,
      @NonNull AppCompatImageView svgNext, @NonNull TextView tvAsset, @NonNull TextView tvConfirm,
      @NonNull TextView tvContractAddress, @NonNull TextView tvDeny, @NonNull TextView tvHint,
      @NonNull TextView tvRequestTitle, @NonNull TextView tvTransferAddress,
      @NonNull TextView tvWalletAddress, @NonNull TextView tvWalletDesc,
      @NonNull TextView tvWalletName) {
    this.rootView = rootView;
    this.bottomFix = bottomFix;
    this.ivAsset = ivAsset;
    this.ivLogoChain = ivLogoChain;
    this.ivLogoPlatform = ivLogoPlatform;
    this.layerRuleBottom = layerRuleBottom;
    this.layerRuleMid = layerRuleMid;
    this.svgNext = svgNext;
    this.tvAsset = tvAsset;
    this.tvConfirm = tvConfirm;
    this.tvContractAddress = tvContractAddress;
    this.tvDeny = tvDeny;
    this.tvHint = tvHint;
    this.tvRequestTitle = tvRequestTitle;
    this.tvTransferAddress = tvTransferAddress;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletDesc = tvWalletDesc;
    this.tvWalletName = tvWalletName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetTransBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from, and the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
    // parent's type without adding the view; attachment happens below, so bind always gets the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_asset_trans, parent, false);
    // A true attachToParent requires a non-null parent, because the next line calls addView on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetTransBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; each step assigns it before searching, so after a
    // break it still names the missing view.
    int id;
    // Labeled block that acts as the single failure exit: any null lookup breaks out to the
    // exception below, and success returns from inside without reaching it.
    missingId: {
      // Lookups run in this fixed order, so if both bottom_fix and tv_hint were absent, the error
      // would name bottom_fix because it is checked first.
      id = R.id.bottom_fix;
      LinearLayout bottomFix = ViewBindings.findChildViewById(rootView, id);
      if (bottomFix == null) {
        break missingId;
      }

      id = R.id.iv_asset;
      ShapeableImageView ivAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivAsset == null) {
        break missingId;
      }

      id = R.id.iv_logo_chain;
      ShapeableImageView ivLogoChain = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoChain == null) {
        break missingId;
      }

      id = R.id.iv_logo_platform;
      ShapeableImageView ivLogoPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPlatform == null) {
        break missingId;
      }

      id = R.id.layer_rule_bottom;
      LinearLayout layerRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (layerRuleBottom == null) {
        break missingId;
      }

      id = R.id.layer_rule_mid;
      LinearLayout layerRuleMid = ViewBindings.findChildViewById(rootView, id);
      if (layerRuleMid == null) {
        break missingId;
      }

      id = R.id.svg_next;
      AppCompatImageView svgNext = ViewBindings.findChildViewById(rootView, id);
      if (svgNext == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract_address;
      TextView tvContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContractAddress == null) {
        break missingId;
      }

      id = R.id.tv_deny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_request_title;
      TextView tvRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_address;
      TextView tvTransferAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_address;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      id = R.id.tv_wallet_desc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      id = R.id.tv_wallet_name;
      TextView tvWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityAssetTransBinding((RelativeLayout) rootView, bottomFix, ivAsset,
          ivLogoChain, ivLogoPlatform, layerRuleBottom, layerRuleMid, svgNext, tvAsset, tvConfirm,
          tvContractAddress, tvDeny, tvHint, tvRequestTitle, tvTransferAddress, tvWalletAddress,
          tvWalletDesc, tvWalletName);
    }
    // Converts the integer ID into its package:type/entry resource name, so a missing tv_deny is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once instead of returning a binding that is only partly filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
