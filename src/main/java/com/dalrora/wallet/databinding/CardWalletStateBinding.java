/*
 * Holds typed references to the thirteen views of the card_wallet_state layout under a
 * ConstraintLayout root. It is built either on its own through inflate, or by
 * ActivityWalletHomeBinding.bind, which passes in the included card view; the card's views are
 * then reached through that outer binding's cardWalletState field. bind resolves each id in the
 * order the fields are declared and throws a NullPointerException naming the first one absent, so
 * no partly bound card is ever returned.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;

public final class CardWalletStateBinding implements ViewBinding {
  /**
   * When bound from the home screen, this is the very view found under card_wallet_state, so that
   * view must be a ConstraintLayout too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginArrow;

  @NonNull
  public final ConstraintLayout layerAllAsset;

  @NonNull
  public final ConstraintLayout layerRecentDeal;

  @NonNull
  public final ConstraintLayout layerWalletAddress;

  @NonNull
  public final LinearLayout layoutManageWallet;

  @NonNull
  public final TextView tvAddressCount;

  @NonNull
  public final TextView tvAssetCount;

  @NonNull
  public final TextView tvDealCount;

  @NonNull
  public final TextView tvHintAddressCount;

  @NonNull
  public final TextView tvHintAssetCount;

  @NonNull
  public final TextView tvHintDealCount;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvName;

  /**
   * Private: every argument comes from bind after its null check, which is what makes the non-null
   * fields hold.
   */
  private CardWalletStateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoginArrow,
      @NonNull ConstraintLayout layerAllAsset, @NonNull ConstraintLayout layerRecentDeal,
      @NonNull ConstraintLayout layerWalletAddress, @NonNull LinearLayout layoutManageWallet,
      @NonNull TextView tvAddressCount, @NonNull TextView tvAssetCount,
      @NonNull TextView tvDealCount, @NonNull TextView tvHintAddressCount,
      @NonNull TextView tvHintAssetCount, @NonNull TextView tvHintDealCount,
      @NonNull TextView tvManage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLoginArrow = ivLoginArrow;
    this.layerAllAsset = layerAllAsset;
    this.layerRecentDeal = layerRecentDeal;
    this.layerWalletAddress = layerWalletAddress;
    this.layoutManageWallet = layoutManageWallet;
    this.tvAddressCount = tvAddressCount;
    this.tvAssetCount = tvAssetCount;
    this.tvDealCount = tvDealCount;
    this.tvHintAddressCount = tvHintAddressCount;
    this.tvHintAssetCount = tvHintAssetCount;
    this.tvHintDealCount = tvHintDealCount;
    this.tvManage = tvManage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWalletStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWalletStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the card's own root. attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_wallet_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, from iv_login_arrow to tv_name, one findChildViewById call
   * each under rootView. For example, if only tv_hint_deal_count is absent, ten lookups succeed
   * and the eleventh breaks out with id set to R.id.tv_hint_deal_count; tv_manage and tv_name are
   * never looked up.
   */
  @NonNull
  public static CardWalletStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A plain labeled block: break skips to the throw, and the block's only normal exit is the
    // return.
    missingId: {
      id = R.id.iv_login_arrow;
      ImageView ivLoginArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginArrow == null) {
        break missingId;
      }

      id = R.id.layer_all_asset;
      ConstraintLayout layerAllAsset = ViewBindings.findChildViewById(rootView, id);
      if (layerAllAsset == null) {
        break missingId;
      }

      id = R.id.layer_recent_deal;
      ConstraintLayout layerRecentDeal = ViewBindings.findChildViewById(rootView, id);
      if (layerRecentDeal == null) {
        break missingId;
      }

      id = R.id.layer_wallet_address;
      ConstraintLayout layerWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (layerWalletAddress == null) {
        break missingId;
      }

      id = R.id.layout_manage_wallet;
      LinearLayout layoutManageWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageWallet == null) {
        break missingId;
      }

      id = R.id.tv_address_count;
      TextView tvAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_asset_count;
      TextView tvAssetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetCount == null) {
        break missingId;
      }

      id = R.id.tv_deal_count;
      TextView tvDealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDealCount == null) {
        break missingId;
      }

      id = R.id.tv_hint_address_count;
      TextView tvHintAddressCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAddressCount == null) {
        break missingId;
      }

      id = R.id.tv_hint_asset_count;
      TextView tvHintAssetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHintAssetCount == null) {
        break missingId;
      }

      id = R.id.tv_hint_deal_count;
      TextView tvHintDealCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHintDealCount == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all thirteen lookups pass, so a wrong root
      // type shows up as ClassCastException, not as a missing-id error.
      return new CardWalletStateBinding((ConstraintLayout) rootView, ivLoginArrow, layerAllAsset,
          layerRecentDeal, layerWalletAddress, layoutManageWallet, tvAddressCount, tvAssetCount,
          tvDealCount, tvHintAddressCount, tvHintAssetCount, tvHintDealCount, tvManage, tvName);
    }
    // The message carries the full resource name, ending in id/tv_name when tv_name is the view
    // missing. When this bind runs inside ActivityWalletHomeBinding.bind, the same exception comes
    // out of that outer call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
