/*
 * Holds typed references to every view with an ID in the series detail layout, so screen code can
 * reach them without repeated lookups. A caller gets an instance from inflate, which creates the
 * layout and hands its root to bind, or calls bind directly on a layout that already exists. bind
 * resolves each ID in a fixed order and calls the private constructor only once every view has
 * been found, so all public fields are set and non-null for the life of the object. A layout
 * lacking any of these IDs makes bind throw rather than return a partial binding.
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

import com.dalrora.uikit.widget.TitleBar;
import com.dalrora.wallet.R;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySeriesDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * indicator and viewpager are stored as separate fields and nothing in this class links them, so
   * the screen code has to connect the two itself.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final LinearLayout layoutChainInfo;

  @NonNull
  public final RelativeLayout layoutContractAddress;

  @NonNull
  public final RelativeLayout layoutContractType;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutWebsite;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvHolderTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalUser;

  @NonNull
  public final TextView tvTransHistory;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeValue;

  @NonNull
  public final TextView tvWebsiteTitle;

  @NonNull
  public final TextView tvWebsiteValue;

  @NonNull
  public final ConsecutiveViewPager viewpager;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it assigns without
   * checking, relying on bind to pass non-null views.
   */
  private ActivitySeriesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivCopy, @NonNull LinearLayout layoutChainInfo,
      @NonNull RelativeLayout layoutContractAddress, @NonNull RelativeLayout layoutContractType,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutWebsite,
      @NonNull TitleBar titleBar, @NonNull TextView tvAddress, @NonNull TextView tvAddressValue,
      @NonNull TextView tvHolderTitle, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalUser, @NonNull TextView tvTransHistory, @NonNull TextView tvType,
      @NonNull TextView tvTypeValue, @NonNull TextView tvWebsiteTitle,
      @NonNull TextView tvWebsiteValue, @NonNull ConsecutiveViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivCopy = ivCopy;
    this.layoutChainInfo = layoutChainInfo;
    this.layoutContractAddress = layoutContractAddress;
    this.layoutContractType = layoutContractType;
    this.layoutInfo = layoutInfo;
    this.layoutWebsite = layoutWebsite;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvHolderTitle = tvHolderTitle;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalUser = tvTotalUser;
    this.tvTransHistory = tvTransHistory;
    this.tvType = tvType;
    this.tvTypeValue = tvTypeValue;
    this.tvWebsiteTitle = tvWebsiteTitle;
    this.tvWebsiteValue = tvWebsiteValue;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to be resolved against
    // and the result stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind must receive; the parent is still passed so the root gets
    // matching layout params.
    View root = inflater.inflate(R.layout.activity_series_detail, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    // Lookups run in declaration order and stop at the first null, so only the first missing ID is
    // reported even when several are absent; id always holds the ID of the view just searched for.
    missingId: {
      id = R.id.indicator;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // a different class fails with ClassCastException, not with the missing-view error below.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.layout_chain_info;
      LinearLayout layoutChainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainInfo == null) {
        break missingId;
      }

      id = R.id.layout_contract_address;
      RelativeLayout layoutContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractAddress == null) {
        break missingId;
      }

      id = R.id.layout_contract_type;
      RelativeLayout layoutContractType = ViewBindings.findChildViewById(rootView, id);
      if (layoutContractType == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_website;
      RelativeLayout layoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_value;
      TextView tvAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_holder_title;
      TextView tvHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHolderTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_user;
      TextView tvTotalUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUser == null) {
        break missingId;
      }

      id = R.id.tv_trans_history;
      TextView tvTransHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransHistory == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_website_title;
      TextView tvWebsiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_website_value;
      TextView tvWebsiteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteValue == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ConsecutiveViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast of rootView happens only after all twenty-one child lookups succeed; a layout
      // whose root is not a LinearLayout throws ClassCastException here.
      return new ActivitySeriesDetailBinding((LinearLayout) rootView, indicator, ivArrow, ivCopy,
          layoutChainInfo, layoutContractAddress, layoutContractType, layoutInfo, layoutWebsite,
          titleBar, tvAddress, tvAddressValue, tvHolderTitle, tvTitle, tvTotal, tvTotalUser,
          tvTransHistory, tvType, tvTypeValue, tvWebsiteTitle, tvWebsiteValue, viewpager);
    }
    // Reached only through a break. For example, if indicator and iv_arrow are found but iv_copy
    // is not, id still holds R.id.iv_copy and getResourceName turns it into a name of the form
    // package:id/iv_copy for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time, so a binding whose fields are declared non-null is never
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
