/*
 * Binds the account-authorize layout to twenty typed view fields. inflate turns
 * R.layout.activity_account_authorize into a view tree and passes its root to bind. bind resolves
 * nineteen child views by id and stops at the first that is missing. The root itself is not looked
 * up but cast to RelativeLayout. The private constructor stores each reference once, so callers
 * reach the views only through a binding from inflate or bind, and getRoot returns the same
 * RelativeLayout that was bound.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityAccountAuthorizeBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot; it is the view bind received, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomFix;

  @NonNull
  public final ShapeableImageView ivLogoChain;

  @NonNull
  public final ShapeableImageView ivLogoPlatform;

  @NonNull
  public final ImageView ivRuleBottom;

  @NonNull
  public final ImageView ivRuleMid;

  @NonNull
  public final ImageView ivRuleTop;

  /**
   * The top, mid and bottom rule groups each get a LinearLayout, an ImageView and a TextView
   * field. Each is resolved separately in bind, and nothing here links them beyond their names.
   */
  @NonNull
  public final LinearLayout layerRuleBottom;

  @NonNull
  public final LinearLayout layerRuleMid;

  @NonNull
  public final LinearLayout layerRuleTop;

  /**
   * Only the RecyclerView reference is bound; no adapter or items are set on it here.
   */
  @NonNull
  public final RecyclerView rvChains;

  @NonNull
  public final AppCompatImageView svgNext;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRequestTitle;

  @NonNull
  public final TextView tvRuleBottom;

  @NonNull
  public final TextView tvRuleMid;

  @NonNull
  public final TextView tvRuleTop;

  @NonNull
  public final TextView tvWalletDesc;

  /**
   * Parameter order must match the call at the end of bind. Many arguments share a type, so a
   * swapped pair such as tvConfirm and tvDeny would still compile and silently bind the wrong
   * views.
   */
  private ActivityAccountAuthorizeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomFix, @NonNull ShapeableImageView ivLogoChain,
      @NonNull ShapeableImageView ivLogoPlatform, @NonNull ImageView ivRuleBottom,
      @NonNull ImageView ivRuleMid, @NonNull ImageView ivRuleTop,
      @NonNull LinearLayout layerRuleBottom, @NonNull LinearLayout layerRuleMid,
      @NonNull LinearLayout layerRuleTop, @NonNull RecyclerView rvChains,
      @NonNull AppCompatImageView svgNext, @NonNull TextView tvConfirm, @NonNull TextView tvDeny,
      @NonNull TextView tvHint, @NonNull TextView tvRequestTitle, @NonNull TextView tvRuleBottom,
      @NonNull TextView tvRuleMid, @NonNull TextView tvRuleTop, @NonNull TextView tvWalletDesc) {
    this.rootView = rootView;
    this.bottomFix = bottomFix;
    this.ivLogoChain = ivLogoChain;
    this.ivLogoPlatform = ivLogoPlatform;
    this.ivRuleBottom = ivRuleBottom;
    this.ivRuleMid = ivRuleMid;
    this.ivRuleTop = ivRuleTop;
    this.layerRuleBottom = layerRuleBottom;
    this.layerRuleMid = layerRuleMid;
    this.layerRuleTop = layerRuleTop;
    this.rvChains = rvChains;
    this.svgNext = svgNext;
    this.tvConfirm = tvConfirm;
    this.tvDeny = tvDeny;
    this.tvHint = tvHint;
    this.tvRequestTitle = tvRequestTitle;
    this.tvRuleBottom = tvRuleBottom;
    this.tvRuleMid = tvRuleMid;
    this.tvRuleTop = tvRuleTop;
    this.tvWalletDesc = tvWalletDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAuthorizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root has no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAuthorizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that container while
    // addView below does the attaching. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account_authorize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAuthorizeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Each lookup searches the descendants of rootView. A view found under the right id but of
    // another Java type fails with ClassCastException at the typed local, not through the
    // missing-id path.
    missingId: {
      // The order of these checks decides which id the exception reports; with both bottom_fix and
      // tv_hint absent, the message names bottom_fix.
      id = R.id.bottom_fix;
      LinearLayout bottomFix = ViewBindings.findChildViewById(rootView, id);
      if (bottomFix == null) {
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

      id = R.id.iv_rule_bottom;
      ImageView ivRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleBottom == null) {
        break missingId;
      }

      id = R.id.iv_rule_mid;
      ImageView ivRuleMid = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleMid == null) {
        break missingId;
      }

      id = R.id.iv_rule_top;
      ImageView ivRuleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleTop == null) {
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

      id = R.id.layer_rule_top;
      LinearLayout layerRuleTop = ViewBindings.findChildViewById(rootView, id);
      if (layerRuleTop == null) {
        break missingId;
      }

      id = R.id.rv_chains;
      RecyclerView rvChains = ViewBindings.findChildViewById(rootView, id);
      if (rvChains == null) {
        break missingId;
      }

      id = R.id.svg_next;
      AppCompatImageView svgNext = ViewBindings.findChildViewById(rootView, id);
      if (svgNext == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_rule_bottom;
      TextView tvRuleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBottom == null) {
        break missingId;
      }

      id = R.id.tv_rule_mid;
      TextView tvRuleMid = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleMid == null) {
        break missingId;
      }

      id = R.id.tv_rule_top;
      TextView tvRuleTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTop == null) {
        break missingId;
      }

      id = R.id.tv_wallet_desc;
      TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all nineteen lookups have succeeded.
      return new ActivityAccountAuthorizeBinding((RelativeLayout) rootView, bottomFix, ivLogoChain,
          ivLogoPlatform, ivRuleBottom, ivRuleMid, ivRuleTop, layerRuleBottom, layerRuleMid,
          layerRuleTop, rvChains, svgNext, tvConfirm, tvDeny, tvHint, tvRequestTitle, tvRuleBottom,
          tvRuleMid, tvRuleTop, tvWalletDesc);
    }
    // getResourceName turns the int id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
