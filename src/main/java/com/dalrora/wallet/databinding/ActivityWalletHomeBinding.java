/*
 * Holds typed references to the views of the activity_wallet_home layout, so callers reach them as
 * fields instead of repeated id lookups. There are two ways to get one: call inflate, which builds
 * the tree and hands it to bind, or call bind on a tree that is already inflated. bind resolves
 * each required id in a fixed order and wraps three included sub-layouts in their own binding
 * objects. It fails fast with the id of the first view it cannot find. Every field is final and
 * set once by the private constructor, so a binding does not change after bind returns.
 */
package com.dalrora.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.wallet.R;
import com.dalrora.wallet.uikit.widget.AppLogoView;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityWalletHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  /**
   * This is a binding for an included layout rather than a raw view. Its root is the view found
   * under id card_wallet_state, and its own fields give the card's inner views.
   */
  @NonNull
  public final CardWalletStateBinding cardWalletState;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final AppLogoView ivHomeLogo;

  @NonNull
  public final AppCompatImageView ivLogoText;

  @NonNull
  public final ImageView ivMoreAccount;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final ImageView ivSys;

  @NonNull
  public final LinearLayoutCompat layerBanner;

  @NonNull
  public final ConstraintLayout layerIndicator;

  /**
   * Like cardWalletState, layerNoWallet and layerUnLogin hold nested bindings, built from the
   * views with ids layer_no_wallet and layer_un_login.
   */
  @NonNull
  public final CommonNoWalletLayoutBinding layerNoWallet;

  @NonNull
  public final CommonUnLoginLayoutBinding layerUnLogin;

  @NonNull
  public final ConsecutiveScrollerLayout scrollRoot;

  @NonNull
  public final SmartRefreshLayout smRefresh;

  @NonNull
  public final Space spaceIndicator;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ConsecutiveViewPager vpHome;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityWalletHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
      @NonNull CardWalletStateBinding cardWalletState, @NonNull ConstraintLayout clTitleBar,
      @NonNull AppLogoView ivHomeLogo, @NonNull AppCompatImageView ivLogoText,
      @NonNull ImageView ivMoreAccount, @NonNull ImageView ivMsg, @NonNull ImageView ivProfile,
      @NonNull ImageView ivSys, @NonNull LinearLayoutCompat layerBanner,
      @NonNull ConstraintLayout layerIndicator, @NonNull CommonNoWalletLayoutBinding layerNoWallet,
      @NonNull CommonUnLoginLayoutBinding layerUnLogin,
      @NonNull ConsecutiveScrollerLayout scrollRoot, @NonNull SmartRefreshLayout smRefresh,
      @NonNull Space spaceIndicator, @NonNull MagicIndicator tabLayout, @NonNull TextView tvTip,
      @NonNull ConsecutiveViewPager vpHome) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardWalletState = cardWalletState;
    this.clTitleBar = clTitleBar;
    this.ivHomeLogo = ivHomeLogo;
    this.ivLogoText = ivLogoText;
    this.ivMoreAccount = ivMoreAccount;
    this.ivMsg = ivMsg;
    this.ivProfile = ivProfile;
    this.ivSys = ivSys;
    this.layerBanner = layerBanner;
    this.layerIndicator = layerIndicator;
    this.layerNoWallet = layerNoWallet;
    this.layerUnLogin = layerUnLogin;
    this.scrollRoot = scrollRoot;
    this.smRefresh = smRefresh;
    this.spaceIndicator = spaceIndicator;
    this.tabLayout = tabLayout;
    this.tvTip = tvTip;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; with true the inflater would return the parent instead. A given parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_wallet_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view under rootView with ViewBindings.findChildViewById, in the order written
   * below. The first null ends the search, so only one missing id is reported even if several are
   * absent. For example, if banner and card_wallet_state resolve but cl_title_bar does not, id
   * still holds R.id.cl_title_bar when the block is left, and the exception names it.
   */
  @NonNull
  public static ActivityWalletHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // This is a labeled block, not a loop: break jumps straight to the throw below, and the only
    // normal exit from the block is the return at its end.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_wallet_state;
      View cardWalletState = ViewBindings.findChildViewById(rootView, id);
      if (cardWalletState == null) {
        break missingId;
      }
      // The card is bound as soon as its view is found. So a view missing inside the card throws
      // from CardWalletStateBinding.bind before any later id of this layout is checked, and the
      // message then names the inner id, such as tv_name.
      CardWalletStateBinding binding_cardWalletState = CardWalletStateBinding.bind(cardWalletState);

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      AppLogoView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_text;
      AppCompatImageView ivLogoText = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoText == null) {
        break missingId;
      }

      id = R.id.iv_more_account;
      ImageView ivMoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAccount == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.layer_banner;
      LinearLayoutCompat layerBanner = ViewBindings.findChildViewById(rootView, id);
      if (layerBanner == null) {
        break missingId;
      }

      id = R.id.layer_indicator;
      ConstraintLayout layerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layerIndicator == null) {
        break missingId;
      }

      id = R.id.layer_no_wallet;
      View layerNoWallet = ViewBindings.findChildViewById(rootView, id);
      if (layerNoWallet == null) {
        break missingId;
      }
      // Same early nesting as the card: the included view is wrapped right after its null check,
      // before layer_un_login is looked up.
      CommonNoWalletLayoutBinding binding_layerNoWallet = CommonNoWalletLayoutBinding.bind(layerNoWallet);

      id = R.id.layer_un_login;
      View layerUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (layerUnLogin == null) {
        break missingId;
      }
      CommonUnLoginLayoutBinding binding_layerUnLogin = CommonUnLoginLayoutBinding.bind(layerUnLogin);

      id = R.id.scroll_root;
      ConsecutiveScrollerLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.sm_refresh;
      SmartRefreshLayout smRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smRefresh == null) {
        break missingId;
      }

      id = R.id.space_indicator;
      Space spaceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spaceIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vp_home;
      ConsecutiveViewPager vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat. Any other root type
      // fails here with ClassCastException, and only after all lookups have succeeded.
      return new ActivityWalletHomeBinding((LinearLayoutCompat) rootView, banner,
          binding_cardWalletState, clTitleBar, ivHomeLogo, ivLogoText, ivMoreAccount, ivMsg,
          ivProfile, ivSys, layerBanner, layerIndicator, binding_layerNoWallet, binding_layerUnLogin,
          scrollRoot, smRefresh, spaceIndicator, tabLayout, tvTip, vpHome);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing vp_home is
    // reported ending in id/vp_home rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout that is out of step with this class fails at
    // the first bind without forcing callers to catch anything.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
